/*
 * Declares four JSON POST endpoints for the store app's user take-goods records: a take-goods
 * list, a take-record detail, paper requisition records and users' taken goods. Each method posts
 * the map it is given and names its response entity. The record detail call goes to /new-wms,
 * while the other three go to /zjf-wms. queryTakeRecordDetail and listUserTakenGoods share
 * UserTakeGoodsDetailEntity, so both replies are read as UserTakeGoodsDetailesModel.
 */
package com.pririvel.seller.service;

import android.util.ArrayMap;

import com.pririvel.seller.model.PaperRequisitionModel;
import com.pririvel.seller.model.UserPurchaseGoodsDetailModel;
import com.pririvel.seller.model.UserTakeGoodsDetailesModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Here the map parameter is android.util.ArrayMap, not androidx.collection.ArrayMap as in the
 * other miner interfaces, so callers must build the platform type.
 */
public interface UserTakeGoodsMiners extends MinerFactory {

    /* 用户取货列表 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UserPurchaseGoodsDetailEntity.class, uri = "/zjf-wms/purchaseTake/storeApp/takeGoodsList")
    DataMiner listUserTakeGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 用户取货详情 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UserTakeGoodsDetailEntity.class, uri = "/new-wms/takegoods/app/takeRecord/recordDetail")
    DataMiner queryTakeRecordDetail(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);



    /* 纸质单新版商户APP-分页查看商家纸质单记录 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = PaperRequisitionEntity.class, uri = "/zjf-wms/storepapercostrecord/merchantAppPage")
    DataMiner listPaperRequisitions(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 分页查看仓库APP-分页来预取用户取货 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = UserTakeGoodsDetailEntity.class, uri = "/zjf-wms/storeAppTakenGoods/userTakenGoodsPage")
    DataMiner listUserTakenGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);


    //用户取货列表 实体类
    class UserPurchaseGoodsDetailEntity extends BaseDataEntity<UserPurchaseGoodsDetailModel>{}
    //用户取货详情
    class UserTakeGoodsDetailEntity extends BaseDataEntity<UserTakeGoodsDetailesModel>{}
    //纸质单新版商户APP-分页查看商家纸质单记录
    class PaperRequisitionEntity extends BaseDataEntity<PaperRequisitionModel>{}

}
