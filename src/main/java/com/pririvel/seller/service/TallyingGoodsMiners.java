/*
 * Declares the warehouse endpoints for tallying and counting goods before outbound. They cover
 * scanning and cancelling codes, viewing counted codes, totals and record lists, changing a price,
 * binding a cage frame and submitting, plus a loader and unloader check and a whitelist lookup.
 * Each method is an annotated declaration: @GET or @POST gives the path and response entity, and
 * the last argument is the DataMinerObserver. Every path sits under /zjf-wms except the user
 * verification call, which goes to /zjf-fsd. Submitting exists twice, once under
 * clickgoodsoutbound and once under clickgoodsoutbounddaina, and both forms share one response
 * entity.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.BindCageFrameModel;
import com.pririvel.seller.model.ClickgoodsoutboundSubmitModel;
import com.pririvel.seller.model.ClickgoodsoutboundTotalModel;
import com.pririvel.seller.model.TakeGoodsNumModel;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.seller.model.TallyingGoodsRecordDetailModel;
import com.pririvel.seller.model.TallyingGoodsRecordGoodsModel;
import com.pririvel.seller.model.TallyingGoodsRecordModel;
import com.pririvel.seller.model.VerifyLoadUserAndUnLoadingUserModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface TallyingGoodsMiners extends MinerFactory {

    /**
     * Posts the map to the unmannedVehicle path under /zjf-fsd. The reply is typed as
     * VerifyLoadUserAndUnLoadingUserModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = VerifyLoadUserAndUnLoadingUserEntity.class, uri = "/zjf-fsd/store/unmannedVehicle/verifyLoadUserAndUnLoadingUser")
    DataMiner verifyLoadAndUnloadingUser(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货扫码 */
    @GET(uri = "/zjf-wms/clickgoodsoutbounddaina/scanCode", dataType = SearchCodeEntity.class)
    @JavaApi
    DataMiner scanCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货取消扫码 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-wms/clickgoodsoutbound/cancelScanCode")
    DataMiner cancelScanCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货查看(理货点货记录详情) */
    @GET(uri = "/zjf-wms/clickgoodsoutbounddaina/detail", dataType = TallyingGoodsRecordDetailEntity.class)
    @JavaApi
    DataMiner queryTallyingGoodsRecordDetail(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货提交接口 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ClickgoodsoutboundSubmitEntity.class, uri = "/zjf-wms/clickgoodsoutbound/submitV2")
    DataMiner submitClickGoodsOutbound(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货记录点货查看 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ViewCodesEntity.class, uri = "/zjf-wms/clickgoodsoutbounddaina/viewCodes")
    DataMiner viewCodes(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 理货点货取货汇总查看--合计数量/总金额 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ClickgoodsoutboundTotalEntity.class, uri = "/zjf-wms/clickgoodsoutbound/total")
    DataMiner queryClickgoodsoutboundTotal(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);

    /* 获取可取货数量 */
    @GET(uri = "/zjf-wms/clickgoodsoutbounddaina/takeGoodsNum", dataType = TakeGoodsNumEntity.class)
    @JavaApi
    DataMiner queryTakeGoodsNum(@Param("wmsUuid") int wmsUuid, @Param("storeId") int storeId, DataMiner.DataMinerObserver handler);

    /* 理货点货记录列表 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = TallyingGoodsRecordListEntity.class, uri = "/zjf-wms/clickgoodsoutbound/list")
    DataMiner listTallyingGoodsRecords(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);


    /** 绑定拣货笼车 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BindCageFrameEntity.class, uri = "/zjf-wms/clickgoodsoutbound/bindCageFrame")
    DataMiner bindCageFrame(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);


    /**
     * A GET carrying a single redisKey value; its reply is a list of strings through
     * WhiteListEntity.
     */
    @GET(dataType = WhiteListEntity.class, uri = "/zjf-wms/merchant/app/v2/allWhiteList")
    @JavaApi
    DataMiner queryWhiteList(@Param("redisKey") String redisKey, DataMiner.DataMinerObserver observer);



    /* 理货点货修改价格 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-wms/clickgoodsoutbounddaina/updatePrice")
    DataMiner updateGoodsPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);
    /* 理货点货提交接口 */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ClickgoodsoutboundSubmitEntity.class, uri = "/zjf-wms/clickgoodsoutbounddaina/submitV2")
    DataMiner submitDainaClickGoodsOutbound(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver handler);


    //code扫码list 点货明细页面用
    class SearchCodeEntity extends BaseDataEntity<ArrayList<TallyingGoodsPutInViewItemModel>>{}
    //提交 list
    class ClickgoodsoutboundSubmitEntity extends BaseDataEntity<ClickgoodsoutboundSubmitModel>{}
    //理货点货记录详情
    class TallyingGoodsRecordDetailEntity extends BaseDataEntity<TallyingGoodsRecordDetailModel>{}
    //获取可取货数量实体类
    class TakeGoodsNumEntity extends BaseDataEntity<TakeGoodsNumModel>{}
    //理货点货取货汇总查看--合计数量/总金额实体类
    class ClickgoodsoutboundTotalEntity extends BaseDataEntity<ClickgoodsoutboundTotalModel>{}
    //理货点货记录点货查看 value数组
    class ViewCodesEntity extends BaseDataEntity<ArrayList<TallyingGoodsRecordGoodsModel>>{}
    //理货点货记录列表 实体类类
    class TallyingGoodsRecordListEntity extends BaseDataEntity<ArrayList<TallyingGoodsRecordModel>>{}


    /**
     * Payload for queryWhiteList: a plain list of strings with no model class.
     */
    class WhiteListEntity extends BaseDataEntity<ArrayList<String>> {
    }

    /**
     * Payload for bindCageFrame, typed as BindCageFrameModel.
     */
    class BindCageFrameEntity extends BaseDataEntity<BindCageFrameModel> {
    }

    /**
     * Payload for verifyLoadAndUnloadingUser.
     */
    class  VerifyLoadUserAndUnLoadingUserEntity extends BaseDataEntity<VerifyLoadUserAndUnLoadingUserModel> {
    }
}
