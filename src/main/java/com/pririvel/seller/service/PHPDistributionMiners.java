/*
 * Declares the seller app's remote calls as annotated interface methods with no bodies, covering
 * warehouse users, store statistics, purchasing, goods preparation, distribution, print rules,
 * refunds, take-goods lists and price updates. Each method pairs a backend choice (@JavaApi, or
 * @NodeJS with the PHP_LARAVEL domain), an HTTP verb and a path with a BaseDataEntity subclass
 * named in dataType that gives the response shape. Callers pass request values either as an
 * ArrayMap under @MapParam or, on the two GET calls, as a single @Param value, along with a
 * DataMiner.DataMinerObserver, and get a DataMiner back. Every @JavaApi POST sets a JSON content
 * type, while none of the @NodeJS POSTs set one.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AfterFastSalesAgreeModel;
import com.pririvel.seller.model.AfterFastSalesAuditDetailModel;
import com.pririvel.seller.model.AfterFastTheAuditPageModel;
import com.pririvel.seller.model.AfterSalesAuditDetailModel;
import com.pririvel.seller.model.AfterTheAuditPageModel;
import com.pririvel.seller.model.NewDistributionModel;
import com.pririvel.seller.model.OrderConfigModel;
import com.pririvel.seller.model.StorePrintRulesModel;
import com.pririvel.seller.model.StorePurchaseModel;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.pririvel.seller.model.StoreTakeGoodsTotalModel;
import com.pririvel.seller.model.UnionRechargeRateModel;
import com.pririvel.seller.model.UpdateGoodsPriceModel;
import com.pririvel.seller.model.UserModel;
import com.pririvel.seller.model.WarehouseModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * The interface extends MinerFactory and holds only abstract methods and nested entity classes.
 * Java makes those classes public and static, so outside code can name them as
 * PHPDistributionMiners.WarehouseEntity and so on.
 */
public interface PHPDistributionMiners extends MinerFactory {

    /**
     * Nested entity classes exist because a class literal cannot carry type arguments. A named
     * subclass of BaseDataEntity keeps its type argument, here a list of WarehouseModel, in its
     * generic superclass, where it stays readable at run time, and dataType refers to that
     * subclass.
     */
    class WarehouseEntity extends BaseDataEntity<ArrayList<WarehouseModel>> {}

    //获取用户信息
    @JavaApi
    @POST(dataType = WarehouseEntity.class,
            uri = "/zjf-wms/merchant/app/v2/userList",
            contentType = "application/json; charset=utf-8")
    DataMiner getWarehouseUserList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Used by the GET below, whose only input is the storeId query value; the payload is a single
     * NewDistributionModel rather than a list.
     */
    class DistributionStatisticsEntity extends BaseDataEntity<NewDistributionModel> {}

    //获取店铺统计
    @JavaApi
    @GET(dataType = DistributionStatisticsEntity.class,
            uri = "/zjf-wms/merchant/app/v2/storeTotal")
    DataMiner getDistributionStatistics(@Param("storeId") String storeId, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Single UnionRechargeRateModel payload for the stored-value card lookup, which goes through
     * the PHP_LARAVEL domain under an /erp/sendJava/get path with no explicit content type.
     */
    class UnionRechargeRateEntity extends BaseDataEntity<UnionRechargeRateModel> {}

    //查询储值卡  再走卡的flag
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = UnionRechargeRateEntity.class,
            uri = "/erp/sendJava/get/blade-user/client-unionRecharge-getRechargeRate")
    DataMiner getUnionRechargeRate(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    class StorePurchaseEntity extends BaseDataEntity<ArrayList<StorePurchaseModel>> {}

    //获取店铺进货页列表
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = StorePurchaseEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-storeAppPurchaseList")
    DataMiner getStorePurchaseList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The preview count comes back as a bare Integer. The prepareGoods and cancelPrepareGoods
     * calls below name the raw BaseDataEntity instead, so they declare no typed payload.
     */
    class PrepareGoodsPreviewCountEntity extends BaseDataEntity<Integer> {}

    //计算备货的商品数量
    @JavaApi
    @POST(dataType = PrepareGoodsPreviewCountEntity.class,
            uri = "/zjf-wms/merchant/prepareGoodsPreviewCount",
            contentType = "application/json; charset=utf-8")
    DataMiner getPrepareGoodsPreviewCount(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //备货
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/zjf-wms/merchant/prepareGoods",
            contentType = "application/json; charset=utf-8")
    DataMiner prepareGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //取消备货
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/zjf-wms/merchant/cancelPrepareGoods",
            contentType = "application/json; charset=utf-8")
    DataMiner cancelPrepareGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Fuzzy user search returns a list of UserModel, a different model from the WarehouseModel
     * list returned by getWarehouseUserList.
     */
    class FuzzyListUserInfoEntity extends BaseDataEntity<ArrayList<UserModel>> {}

    // 用户模糊查询
    @JavaApi
    @POST(dataType = FuzzyListUserInfoEntity.class,
            uri = "/zjf-wms/merchant/fuzzyListUserInfo",
            contentType = "application/json; charset=utf-8")
    DataMiner fuzzyListUserInfo(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //进口大纳修改价格接口
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/zjf-wms/merchant/dainaUpdatePrice",
            contentType = "application/json; charset=utf-8")
    DataMiner updateDainaPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //主动生成配货码
    @JavaApi
    @POST(dataType = DistributionCodeEntity.class,
            uri = "/new-wms/printer/distribution/getDistributionCode",
            contentType = "application/json; charset=utf-8")
    DataMiner getDistributionCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //主动重置配货码
    @JavaApi
    @POST(dataType = NoDistributionCodeEntity.class,
            uri = "/new-wms/printer/distribution/getNoDistributionCode",
            contentType = "application/json; charset=utf-8")
    DataMiner getNoDistributionCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @GET(dataType = FSPGoodsShowConfigEntity.class,
            uri = "/new-common/takeFieldSettings/show_config")
    DataMiner getTakeFieldShowConfig(@Param("uuid")String uuid, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Its payload, a list of plain strings, has the same shape as DistributionCodeEntity and
     * NoDistributionCodeEntity, yet each call keeps its own class so one can change without
     * touching the others.
     */
    class FSPGoodsShowConfigEntity extends BaseDataEntity<ArrayList<String>> {}

    /**
     * Single OrderConfigModel payload for the settlement-disable configuration, fetched through
     * the PHP_LARAVEL domain.
     */
    class OrderConfigEntity extends BaseDataEntity<OrderConfigModel> {}

    //客户查询结算禁用配置
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = OrderConfigEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-wmsorderconfig-getOwnWmsOrderConfigByUuid")
    DataMiner getOrderConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The lowercase class name is kept as written. The three print-rule calls below, one read and
     * two updates, all share it, so a change to StorePrintRulesModel affects the response of each.
     */
    class storePrintRulesEntity extends BaseDataEntity<StorePrintRulesModel> {}

    // 获取原始打印规则
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = storePrintRulesEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-storePrintRules")
    DataMiner getStorePrintRules(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //商户配置质自定义打印规则
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = storePrintRulesEntity.class,
            uri = "/erp/sendJava/post/zjf-wms/client-updateStoreAppPrintCustomRules")
    DataMiner updateStoreAppPrintCustomRules(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //商户配置质默认打印规则
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = storePrintRulesEntity.class,
            uri = "/erp/sendJava/post/zjf-wms/client-updateStoreAppPrintDefaultRules")
    DataMiner updateStoreAppPrintDefaultRules(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * List payload for the after-sales page from the PHP_LARAVEL domain; the refund calls under
     * /new-wms use the AfterFast entities instead.
     */
    class AfterTheAuditPageEntity extends BaseDataEntity<ArrayList<AfterTheAuditPageModel>> {}

    //获取售后单列表
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = AfterTheAuditPageEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-storeAppAfterTheAuditPage")
    DataMiner getStoreAppAfterTheAuditPage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    class AfterSalesAuditDetailEntity extends BaseDataEntity<ArrayList<AfterSalesAuditDetailModel>> {}

    //售后单详情
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = AfterSalesAuditDetailEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-storeAppRefundGoodsPage")
    DataMiner getStoreAppRefundGoodsPage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //新售后单详情 配货师维度
    @JavaApi
    @POST(dataType = AfterFastSalesAuditDetailEntity.class,
            uri = "/new-wms/storeapprefundgoods/userrefundlist",
            contentType = "application/json; charset=utf-8")
    DataMiner getUserRefundList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Declared after getUserRefundList, the method that names it in dataType; a list of
     * AfterFastSalesAuditDetailModel.
     */
    class AfterFastSalesAuditDetailEntity extends BaseDataEntity<ArrayList<AfterFastSalesAuditDetailModel>> {}

    //新售后单详情 配货师维度
    @JavaApi
    @POST(dataType = AfterFastTheAuditPageEntity.class,
            uri = "/new-wms/storeapprefundgoods/usertotal",
            contentType = "application/json; charset=utf-8")
    DataMiner getStoreRefundUserTotal(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Response class of getStoreRefundUserTotal above, carrying a list of
     * AfterFastTheAuditPageModel.
     */
    class AfterFastTheAuditPageEntity extends BaseDataEntity<ArrayList<AfterFastTheAuditPageModel>> {}

    //同意退货接口
    @JavaApi
    @POST(dataType = AfterFastSalesAgreeEntity.class,
            uri = "/new-wms/storeapprefundgoods/agree",
            contentType = "application/json; charset=utf-8")
    DataMiner agreeStoreAppRefundGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);
    /**
     * Only the agree call gets a typed payload; the reject call below names the raw
     * BaseDataEntity.
     */
    class AfterFastSalesAgreeEntity extends BaseDataEntity<AfterFastSalesAgreeModel> {}

    //拒绝接口
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/new-wms/storeapprefundgoods/reject",
            contentType = "application/json; charset=utf-8")
    DataMiner rejectStoreAppRefundGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    class StoreTakeGoodsEntity extends BaseDataEntity<ArrayList<StoreTakeGoodsModel>> {}

    //获取拿货页列表数据
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = StoreTakeGoodsEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-v2-storeAppTakeGoodsList")
    DataMiner getStoreAppTakeGoodsList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);
    @JavaApi
    @POST(dataType = StoreTakeGoodsEntity.class,
            uri = "/new-wms/printer/distribution/goodsList",
            contentType = "application/json; charset=utf-8")
    DataMiner getDistributionGoodsList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    class StoreTakeGoodsDetailEntity extends BaseDataEntity<ArrayList<StoreTakeGoodsDetailModel>> {}
    //获取某商品的拿货单
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = StoreTakeGoodsDetailEntity.class,
            uri = "/erp/sendJava/post/zjf-wms/client-v2-storeAppTakeGoodsDetail")
    DataMiner getStoreAppTakeGoodsDetail(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Returns the same StoreTakeGoodsDetailModel list as getStoreAppTakeGoodsDetail, from the
     * /new-wms distribution path with a JSON body.
     */
    @JavaApi
    @POST(dataType = StoreTakeGoodsDetailEntity.class,
            uri = "/new-wms/printer/distribution/orderList",
            contentType = "application/json; charset=utf-8")
    DataMiner getDistributionOrderList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    class StoreTakeGoodsTotalEntity extends BaseDataEntity<StoreTakeGoodsTotalModel> {}

    //获取今日+昨日合计
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = StoreTakeGoodsTotalEntity.class,
            uri = "/erp/sendJava/get/zjf-wms/client-storeAppTakeGoodsTotal")
    DataMiner getStoreTakeGoodsTotal(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    @JavaApi
    @POST(dataType = StoreTakeGoodsTotalEntity.class,
            uri = "/new-wms/printer/distribution/storeAppTakeGoodsTotal",
            contentType = "application/json; charset=utf-8")
    DataMiner getDistributionTakeGoodsTotal(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Only updateGoodsPrice gets this typed payload; updateOmsOutPrice after it names the raw
     * BaseDataEntity and goes through the PHP_LARAVEL domain.
     */
    class UpdateGoodsPriceEntity extends BaseDataEntity<UpdateGoodsPriceModel> {}

    //修改可用量
    @JavaApi
    @POST(dataType = UpdateGoodsPriceEntity.class,
            uri = "/new-wms/printer/updateGoodsPrice",
            contentType = "application/json; charset=utf-8")
    DataMiner updateGoodsPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //修改price
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = BaseDataEntity.class,
            uri = "/erp/sendJava/post/zjf-oms/client-oms-out-v2-updatePrice")
    DataMiner updateOmsOutPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Finishing and cancelling distribution both post a JSON map to /new-wms/printer/distribution
     * and declare no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/new-wms/printer/distribution/finishDistribution",
            contentType = "application/json; charset=utf-8")
    DataMiner finishDistribution(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    //撤销配货
    @JavaApi
    @POST(dataType = BaseDataEntity.class,
            uri = "/new-wms/printer/distribution/cancelDistribution",
            contentType = "application/json; charset=utf-8")
    DataMiner cancelDistribution(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Wraps a single Boolean payload.
     */
    class UnionTestUserEntity extends BaseDataEntity<Boolean> {}

    /**
     * Response class of getDistributionCode, declared near the end of the interface, carrying a
     * list of strings.
     */
    class DistributionCodeEntity extends BaseDataEntity<ArrayList<String>> {}

    /**
     * Response class of getNoDistributionCode, the same shape as DistributionCodeEntity but kept
     * as a separate class.
     */
    class NoDistributionCodeEntity extends BaseDataEntity<ArrayList<String>> {}
}
