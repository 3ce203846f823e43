/*
 * Declares four JSON POST statistics requests for taken goods, each taking an
 * android.util.ArrayMap of request values and the observer. The nested classes pin BaseDataEntity
 * to the payload type each call declares. Two calls share HasTokenGoodsStatisticModel, one as a
 * list and one as a single object.
 */
package com.pririvel.seller.service;

import android.util.ArrayMap;

import com.pririvel.seller.model.HasTokenGoodsStatisticModel;
import com.pririvel.seller.model.TakeGoodsNumStatisticsModel;
import com.pririvel.seller.model.TakenNumStatisticsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 已揽件商品接口
 */
public interface HasTokenGoodsMiners extends MinerFactory {
    /**
     * Declares an ArrayList of HasTokenGoodsStatisticModel through HasTakenGoodsUserListEntity.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = HasTakenGoodsUserListEntity.class, uri = "/zjf-wms/storeAppTakenGoods/takenUserStatistics")
    DataMiner queryTakenUserStatistics(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = TakenNumStatisticsEntity.class, uri = "/zjf-wms/storeAppTakenGoods/takenNumStatistics")
    DataMiner queryTakenNumStatistics(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Uses the same HasTokenGoodsStatisticModel as queryTakenUserStatistics but as one object, so
     * code reading these totals must not expect a list.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = TakenTotalStatisticsEntity.class, uri = "/zjf-wms/storeAppTakenGoods/takenTotalStatistics")
    DataMiner queryTakenTotalStatistics(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * The path is takeGoodsNum, unlike the taken paths of the other three calls; the payload is
     * TakeGoodsNumStatisticsModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = TakeGoodsNumStatisticsEntity.class, uri = "/zjf-wms/storeAppTakenGoods/takeGoodsNum")
    DataMiner queryTakeGoodsNumStatistics(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    class HasTakenGoodsUserListEntity extends BaseDataEntity<ArrayList<HasTokenGoodsStatisticModel>> {
    }

    class TakenTotalStatisticsEntity extends BaseDataEntity<HasTokenGoodsStatisticModel> {
    }

    class TakenNumStatisticsEntity extends BaseDataEntity<TakenNumStatisticsModel> {
    }

    /**
     * Used only by queryTakeGoodsNumStatistics.
     */
    class TakeGoodsNumStatisticsEntity extends BaseDataEntity<TakeGoodsNumStatisticsModel> {
    }
}
