/*
 * Declares the address book requests and the area list as annotated interface methods, used like
 * the other miner interfaces: get a factory for the interface, call a method with an observer,
 * then execute the returned DataMiner. Replies are typed through the nested BaseDataEntity
 * subclasses.
 */
package com.pririvel.seller.user.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaBean;
import com.pririvel.seller.user.model.address.AreaEntity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface AddressMiners extends MinerFactory {

    /**
     * The :address_id parameter name matches the placeholder in the uri, and the reply is a single
     * Address.
     */
    @GET(dataType = AddressDetailEntity.class,uri = "/v1/address/:address_id")
    @NodeJS
    DataMiner getAddressDetail(@Param(":address_id")String addressId, DataMiner.DataMinerObserver observer);

    /**
     * Takes a raw ArrayMap, so the compiler checks neither the key types nor the value types.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/address/edit")
    DataMiner editAddress(@MapParam ArrayMap params, DataMiner.DataMinerObserver observer);

    /**
     * Both curpage and page are sent as ints.
     */
    @GET(dataType = AddressEntity.class,uri = "/v1/address/list")
    @NodeJS
    DataMiner getAddressList(@Param("curpage") int curpage,
                             @Param("page") int page,
                             DataMiner.DataMinerObserver observer);

    /**
     * A POST that carries the id in the path through the :address_id placeholder.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/address/delete/:address_id")
    DataMiner deleteAddress(@Param(":address_id") String addressId, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(dataType = AddressMiners.NewCityEntity.class,uri = "/blade-logistics/area/all")
    DataMiner getAreaList(DataMiner.DataMinerObserver observer);

    class AddressEntity extends BaseDataEntity<ArrayList<Address>> {

    }

    class AddressDetailEntity extends BaseDataEntity<Address> {

    }

    class CityEntity extends BaseDataEntity<AreaBean> {

    }


    class NewCityEntity extends BaseDataEntity<ArrayList<AreaEntity>> {

    }

}
