/*
 * Declares the e-sign and seal requests as annotated interface methods with no bodies, and callers
 * obtain them through ZData.getFactory(ESignMiners.class). Each annotation gives the HTTP verb,
 * the URI, a JSON content type for POST, and the entity class that the response is parsed into. A
 * method only builds a DataMiner. The caller may adjust it, for example with
 * setShowLoading(false), and must then call execute(). The observer receives the finished miner,
 * and miner.getData() is cast to the dataType named on the method so that getResponseData() yields
 * the typed payload.
 */
package com.pririvel.seller.view.esingn;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.EContractsModel;
import com.pririvel.seller.model.EqbAuthModel;
import com.pririvel.seller.model.EqbAuthStatusModel;
import com.pririvel.seller.model.SealModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface ESignMiners extends MinerFactory {

    /**
     * Parsed response of pageContracts. getResponseData() returns a single EContractsModel.
     */
    class EContractsEntity extends BaseDataEntity<EContractsModel> {
    }


    /**
     * Parsed response of authorize. getResponseData() returns an EqbAuthModel.
     */
    class EqbAuthEntity extends BaseDataEntity<EqbAuthModel> {
    }

    @POST(dataType = ESignMiners.EContractsEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbcontract/page")
    @JavaApi
    DataMiner pageContracts(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);

    @POST(dataType = ESignMiners.EqbAuthEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbAuth/authorization")
    @JavaApi
    DataMiner authorize(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);

    /**
     * The payload is a whole list of seals, and SealListView reads it as one page. A null payload
     * reaches the list as null.
     */
    class SealEntity extends BaseDataEntity<ArrayList<SealModel>> {
    }

    /**
     * SealListView calls this with only storeId and source "2", so the answer is not paged.
     */
    @POST(dataType = ESignMiners.SealEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbSeal/list")
    @JavaApi
    DataMiner listSeals(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);


    /**
     * Parsed response of getSealDetail. The payload is one SealModel, and SealDialog reads its
     * image URL, name, status and type from it.
     */
    class SealDetailEntity extends BaseDataEntity<SealModel> {
    }

    @GET(dataType = ESignMiners.SealDetailEntity.class,
            uri = "/blade-user/eqbSeal/detail")
    @JavaApi
    DataMiner getSealDetail(@Param(value = "id") int id, final DataMiner.DataMinerObserver observer);


    /**
     * Shared by deleteSeal and setDefaultSeal, whose payload is a String. SealDialog casts to this
     * type, but only whether the call succeeded affects what it does.
     */
    class SealDefaultEntity extends BaseDataEntity<String> {
    }

    /**
     * SealDialog sends storeId, source "2" and the seal's id here, the same map it sends to
     * setDefaultSeal.
     */
    @POST(dataType = ESignMiners.SealDefaultEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbSeal/delete")
    @JavaApi
    DataMiner deleteSeal(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);


    @POST(dataType = ESignMiners.SealDefaultEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbSeal/setDefault")
    @JavaApi
    DataMiner setDefaultSeal(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);


    /**
     * Parsed response of getAuthStatus, with an EqbAuthStatusModel payload.
     */
    class EqbAuthStatusEntity extends BaseDataEntity<EqbAuthStatusModel> {
    }

    @POST(dataType = ESignMiners.EqbAuthStatusEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbAuth/status")
    @JavaApi
    DataMiner getAuthStatus(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);

    class IntEntity extends BaseDataEntity<Integer> {
    }

    @POST(dataType = ESignMiners.SignUrlEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbAuth/storeSign")
    @JavaApi
    DataMiner storeSign(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);


    /**
     * The payload is a single String. storeSign, saveSealUrl, getSignUrl and viewContract all
     * parse into this type.
     */
    class SignUrlEntity extends BaseDataEntity<String> {
    }

    @POST(dataType = ESignMiners.SignUrlEntity.class, contentType = "application/json; charset=utf-8",
            uri = "/blade-user/eqbSeal/saveUrl")
    @JavaApi
    DataMiner saveSealUrl(@MapParam ArrayMap<String, Object> params, final DataMiner.DataMinerObserver observer);

    /**
     * The contract's id is sent under the name "id".
     */
    @GET(dataType = ESignMiners.SignUrlEntity.class,
            uri = "/blade-user/eqbcontract/getSignUrl")
    @JavaApi
    DataMiner getSignUrl(@Param(value = "id") int id, final DataMiner.DataMinerObserver observer);

    @GET(dataType = ESignMiners.SignUrlEntity.class,
            uri = "/blade-user/eqbcontract/viewContract")
    @JavaApi
    DataMiner viewContract(@Param(value = "id") int id, final DataMiner.DataMinerObserver observer);

}
