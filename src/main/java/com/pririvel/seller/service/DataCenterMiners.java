/*
 * Declares four GET requests for store statistics, each tagged with the PHP_LARAVEL NodeJS domain
 * and taking a map of query values plus the observer. The annotations fix the path and the result
 * class, and the nested subclasses pin BaseDataEntity to the single model each call declares. This
 * file takes android.util.ArrayMap, not the androidx.collection.ArrayMap used by
 * CheckInventoryMiners, so callers must build the matching map class.
 */
package com.pririvel.seller.service;

import android.util.ArrayMap;

import com.pririvel.seller.model.DataCenterModel;
import com.pririvel.seller.model.DataCenterShopModel;
import com.pririvel.seller.model.DeliverModel;
import com.pririvel.seller.model.PickingDataModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 数据中心接口
 */
public interface DataCenterMiners extends MinerFactory {

    // 数据总览
    @GET(dataType = DataCenterEntity.class, uri = "/merchant_admin/store_stat/store_data_total")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryStoreDataTotal(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);
    // 拣货组员数据
    @GET(dataType = PickingMemberEntity.class, uri = "/merchant_admin/store_stat/store_data_user_data")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryStoreUserData(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);
    // 配送数据
    @GET(dataType = DeliverEntity.class, uri = "/merchant_admin/store_stat/store_data_user_order")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryStoreUserOrders(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);
    // 商品关联数据
    @GET(dataType = DataCenterShopEntity.class, uri = "/merchant_admin/store_stat/ec_store_goods_link")
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner queryEcStoreGoodsLinks(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Result wrapper of queryStoreDataTotal, holding one DataCenterModel.
     */
    class DataCenterEntity extends BaseDataEntity<DataCenterModel> {

    }

    /**
     * Serves queryStoreUserData, with PickingDataModel as the payload.
     */
    class PickingMemberEntity extends BaseDataEntity<PickingDataModel> {

    }

    /**
     * Serves queryStoreUserOrders, with DeliverModel as the payload.
     */
    class DeliverEntity extends BaseDataEntity<DeliverModel> {

    }

    /**
     * Serves queryEcStoreGoodsLinks.
     */
    class DataCenterShopEntity extends BaseDataEntity<DataCenterShopModel> {

    }
}
