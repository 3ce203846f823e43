/*
 * Declares the seller-side goods and allocation endpoints as annotated interface methods. Each
 * method pairs an HTTP verb and URI with the entity class named as its dataType, and returns a
 * DataMiner that reports to the observer it is given. The /seller/seller paths use the NODE_JS_ORI
 * domain and the /api/seller/logistics paths use NEW_Default. The nested entity classes fix the
 * generic payload type of BaseDataEntity for each response.
 */
package com.pririvel.seller.service;

import android.util.ArrayMap;

import com.pririvel.seller.model.GoodsInfoModel;
import com.pririvel.seller.model.GoodsListModel;
import com.pririvel.seller.model.OrderListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.List;

public interface ActionMiners extends MinerFactory {
    /**
     * This call and the next two take no request parameters and differ only in URI and entity
     * class; all three entities wrap a List of GoodsInfoModel.
     */
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @GET(uri = "/seller/seller/unallocation/list", dataType = UnFulFilledEntity.class)
    DataMiner fetchUnallocatedList(DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @GET(uri = "/seller/seller/allocation/list", dataType = FulFilledEntity.class)
    DataMiner fetchFulfilledAllocationList(DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @GET(uri = "/seller/seller/oos/list", dataType = OosEntity.class)
    DataMiner fetchOosList(DataMiner.DataMinerObserver listener);

    /**
     * The ids and list values are sent as single strings, so callers must turn any collection into
     * one string before the call.
     */
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/seller/seller/goods/update/offline", dataType = IgnoreReturnEntity.class)
    DataMiner updateOffline(@Param("ids") String ids, @Param("remark") String remark, DataMiner.DataMinerObserver listener);

    /**
     * The observer is the first argument here, while every other method in this interface takes it
     * last; callers must keep this order.
     */
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/seller/seller/goods/update/allocation", dataType = IgnoreReturnEntity.class)
    DataMiner updateAllocation(DataMiner.DataMinerObserver listener, @Param("list") String list);

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/seller/seller/goods/update/oos", dataType = IgnoreReturnEntity.class)
    DataMiner updateOos(@Param("list") String list, @Param("pick_appointment") String pickAppointment, @Param("remark") String remark, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/seller/seller/goods/cancle/allocation", dataType = IgnoreReturnEntity.class)
    DataMiner cancelAllocation(@Param("list") String list, DataMiner.DataMinerObserver listener);

    /**
     * delayFlag and isMatchGoods are ints sent under those keys; isMatchGoods is also a parameter
     * of matchGoods and fetchGoodsOrderList.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/api/seller/logistics/goodsList", dataType = GoodsListEntity.class)
    DataMiner fetchGoodsList(@Param("delayFlag") int delayFlag, @Param("isMatchGoods") int isMatchGoods, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/api/seller/logistics/matchGoods", dataType = BaseDataEntity.class)
    DataMiner matchGoods(@Param("isMatchGoods") int isMatchGoods, @MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/api/seller/logistics/goodsTurnSoldout", dataType = BaseDataEntity.class)
    DataMiner turnGoodsToSoldout(@Param("skuId") String skuId, @Param("takeIds") String takeIds, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/api/seller/logistics/goodsTurnLack", dataType = BaseDataEntity.class)
    DataMiner turnGoodsToLack(@Param("skuId") String skuId, @Param("takeIds") String takeIds, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/api/seller/logistics/goodsOrderList", dataType = OrderListEntity.class)
    DataMiner fetchGoodsOrderList(@Param("skuId") String skuId, @Param("isMatchGoods") int isMatchGoods, DataMiner.DataMinerObserver observer);

    /**
     * OrderListEntity and GoodsListEntity bind their payload to ArrayList, while the goods-info
     * entities below use List.
     */
    class OrderListEntity extends BaseDataEntity<ArrayList<OrderListModel>> {
    }

    class GoodsListEntity extends BaseDataEntity<ArrayList<GoodsListModel>> {

    }

    class OosEntity extends BaseDataEntity<List<GoodsInfoModel>> {
    }

    class UnFulFilledEntity extends BaseDataEntity<List<GoodsInfoModel>> {
    }

    class FulFilledEntity extends BaseDataEntity<List<GoodsInfoModel>> {
    }

    /**
     * The update and cancel calls type their payload as a plain String rather than a model class.
     */
    class IgnoreReturnEntity extends BaseDataEntity<String> {
    }
}
