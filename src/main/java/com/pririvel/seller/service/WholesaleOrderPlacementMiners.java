/*
 * Declares the wholesale order placement calls of the seller app as annotated MinerFactory
 * methods. They cover settings, customers, addresses, logistics, labels, goods and SKUs, drafts,
 * pricing, inventory, warehouses, upload, save and print. Each annotation fixes the verb, the path
 * and a nested entity whose BaseDataEntity type argument is the payload model. Most calls use
 * @JavaApi, but getAllArea and getAutoAddress go through @NodeJS with the PHP_LARAVEL domain.
 * Requests pass an ArrayMap via @MapParam or single @Param values, and every method takes an
 * observer and returns a DataMiner. The save, submit and remove calls name the bare
 * BaseDataEntity, so no typed payload is read from them.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.CustomerTagListModel;
import com.pririvel.seller.model.DepositBalanceModel;
import com.pririvel.seller.model.ExpressListModel;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.InventoryCheckModel;
import com.pririvel.seller.model.InventoryNumModel;
import com.pririvel.seller.model.LabelConfigModel;
import com.pririvel.seller.model.LabelTemplateModel;
import com.pririvel.seller.model.LogisticsListModel;
import com.pririvel.seller.model.PendingOrderListModel;
import com.pririvel.seller.model.PosFsdModel;
import com.pririvel.seller.model.QuickStorageModel;
import com.pririvel.seller.model.ReceiverModel;
import com.pririvel.seller.model.ReturnWarehouseListModel;
import com.pririvel.seller.model.ScanCodePriceCalculationModel;
import com.pririvel.seller.model.SettingDetailModel;
import com.pririvel.seller.model.SkuInfosBySpuIdModel;
import com.pririvel.seller.model.StrategyCalculatedPricesModel;
import com.pririvel.seller.model.UploadImageModel;
import com.pririvel.seller.model.UserListByUuidModel;
import com.pririvel.seller.model.WarehouseListModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleResult;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaEntity;
import com.pririvel.seller.view.wholesaleorderplacement.address.AutoAddressModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface WholesaleOrderPlacementMiners extends MinerFactory {

    //查询配置
    class SettingDetailEntity extends BaseDataEntity<ArrayList<SettingDetailModel>> {}
    /**
     * Needs no request parameters, and the settings come back as a list of SettingDetailModel
     * entries rather than as one settings object.
     */
    @GET(uri = "/erp-pos/setting/detail", dataType = SettingDetailEntity.class)
    @JavaApi
    DataMiner getSettingDetail(DataMiner.DataMinerObserver observer);

    //打印订单
    class PrintEntity extends BaseDataEntity<String> {}
    /**
     * The payload is typed as a plain String rather than a model, so callers receive the print
     * result as text.
     */
    @POST(uri = "/erp-pos/order/print/string", dataType = PrintEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner printOrder(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //根据UUID查询用户列表
    class UserListByUuidEntity extends BaseDataEntity<ArrayList<UserListByUuidModel>> {}
    /**
     * The response is a list of UserListByUuidModel, so one call can return several users for the
     * UUID data carried in the map.
     */
    @POST(uri = "/blade-user/user/getUserListByUuid", dataType = UserListByUuidEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getUserListByUuid(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 订单创建保存-下单
    class OrderSaveEntity extends BaseDataEntity<BillOfDocumentSettleResult> {}
    /**
     * The save result decodes into BillOfDocumentSettleResult, which lives in the view package, so
     * the placement screen and this declaration share that type.
     */
    @POST(uri = "/erp-pos/order/save-order", dataType = OrderSaveEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveOrder(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 校验顾客支付时长
    class CustomerCheckPayTimeEntity extends BaseDataEntity<Integer> {}

    @GET(uri = "/erp-pos/customer/getCustomerCheckPayTime", dataType = CustomerCheckPayTimeEntity.class)
    @JavaApi
    DataMiner getCustomerCheckPayTime(@Param("customerId") String customerId, DataMiner.DataMinerObserver observer);

    // 保存顾客信息
    @POST(uri = "/erp-pos/customer/save", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveCustomer(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 客户列表
    class CustomerListEntity extends BaseDataEntity<ArrayList<CustomerListModel>> {}
    /**
     * Customer search posts its filter map as JSON to the V2 list path and receives a list of
     * CustomerListModel.
     */
    @POST(uri = "/erp-pos/customer/V2/list", dataType = CustomerListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getCustomerList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 物流
    class LogisticsListEntity extends BaseDataEntity<ArrayList<LogisticsListModel>> {}
    /**
     * This is a GET that still takes a filter map, whereas getExpressList below takes no
     * parameters and uses a different service prefix.
     */
    @GET(uri = "/erp-pos/logistics/list", dataType = LogisticsListEntity.class)
    @JavaApi
    DataMiner getLogisticsList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //物流列表
    class ExpressListEntity extends BaseDataEntity<ArrayList<ExpressListModel>> {}
    @GET(uri = "/blade-logistics/express/list", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner getExpressList(DataMiner.DataMinerObserver observer);

    // 收货地址保存
    @POST(uri = "/erp-pos/address/save", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveReceiver(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //收货地址
    class ReceiverListEntity extends BaseDataEntity<ReceiverModel> {}
    /**
     * The addresses decode into a single ReceiverModel even though the path ends in list, so any
     * entries are held inside that model; saveReceiver above posts to the matching address save
     * path.
     */
    @GET(uri = "/erp-pos/address/list", dataType = ReceiverListEntity.class)
    @JavaApi
    DataMiner getReceiverList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //标签配置
    class LabelConfigListEntity extends BaseDataEntity<ArrayList<LabelConfigModel>> {}
    /**
     * Label configs and the templates below share the new-common prefix, and both post JSON maps
     * and return lists.
     */
    @POST(uri = "/new-common/labelConfig/V2/list", dataType = LabelConfigListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getLabelConfigList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 模板列表
    class LabelTemplateEntity extends BaseDataEntity<ArrayList<LabelTemplateModel>> {}
    @POST(uri = "/new-common/labelTemplate/list", dataType = LabelTemplateEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getLabelTemplateList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //保存配置
    @POST(uri = "/erp-pos/setting/V2/submit", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitSetting(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Holds the list of AreaEntity returned by getAllArea, which is reached through the
     * PHP_LARAVEL domain instead of the Java API.
     */
    class NewCityEntity extends BaseDataEntity<ArrayList<AreaEntity>> {}

    //PHP新版城市列表
    @GET(uri = "/member/allarea", dataType = NewCityEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getAllArea(DataMiner.DataMinerObserver observer);

    //上传图片
    class UploadImageEntity extends BaseDataEntity<UploadImageModel> {}
    @POST(uri = "/zjf-oms/files/uploadFile", dataType = UploadImageEntity.class)
    @JavaApi
    DataMiner uploadFile(@Param("type") String type, @File("file") UploadFile file, DataMiner.DataMinerObserver observer);

    //商品列表
    class GoodsSpuListEntity extends BaseDataEntity<GoodsSpuListModel> {}
    /**
     * The SPU list payload is one GoodsSpuListModel, whereas getSkuInfosBySpuIds below returns a
     * list.
     */
    @POST(uri = "/new-goods/goods/spu/list", dataType = GoodsSpuListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getGoodsSpuList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    class SkuInfosBySpuIdEntity extends BaseDataEntity<ArrayList<SkuInfosBySpuIdModel>> {}
    /**
     * Fetches SKU details for the SPU ids placed in the map, and the response is a list of
     * SkuInfosBySpuIdModel.
     */
    @POST(uri = "/new-goods/goods/spu/get-sku-infos-by-spu-ids", dataType = SkuInfosBySpuIdEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getSkuInfosBySpuIds(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //待下单列表
    class PendingOrderListEntity extends BaseDataEntity<PendingOrderListModel> {}
    /**
     * Drafts are paged through one PendingOrderListModel, while savePendingOrder and
     * removePendingOrder below change drafts and return only the bare BaseDataEntity.
     */
    @POST(uri = "/erp-pos/pendingorder/V2/listPage", dataType = PendingOrderListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getPendingOrderListPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //存草稿
    @POST(uri = "/erp-pos/pendingorder/save", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner savePendingOrder(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //删除草稿
    @POST(uri = "/erp-pos/pendingorder/remove", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner removePendingOrder(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Batch pricing returns a list of StrategyCalculatedPricesModel, whereas
     * calculateScanCodePrice posts to the single priceCalculation path and gets one model.
     */
    class StrategyCalculatedPricesEntity extends BaseDataEntity<ArrayList<StrategyCalculatedPricesModel>> {}
    //判断策略价并计算
    @POST(uri = "/erp-pos/strategy/batch/priceCalculation", dataType = StrategyCalculatedPricesEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner calculateBatchPrices(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //快速入库
    class QuickStorageEntity extends BaseDataEntity<QuickStorageModel> {}
    /**
     * Quick storage goes to the new-wms service rather than erp-pos, and it returns one
     * QuickStorageModel.
     */
    @POST(uri = "/new-wms/store/app/warehouse/quick_storage", dataType = QuickStorageEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner quickStorage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    // 库存数量列表
    class InventoryNumEntity extends BaseDataEntity<ArrayList<InventoryNumModel>> {}
    /**
     * Quantities come from the orderItem V2 list path, and verifyInventory below uses the sibling
     * verify path and returns a list of InventoryCheckModel.
     */
    @POST(uri = "/erp-pos/orderItem/V2/list", dataType = InventoryNumEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getInventoryNumList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //校验库存
    class InventoryCheckEntity extends BaseDataEntity<ArrayList<InventoryCheckModel>> {}
    @POST(uri = "/erp-pos/orderItem/verify/inventory", dataType = InventoryCheckEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner verifyInventory(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Both warehouse lookups are GETs on the zjf-wms prefix: getReturnWarehouseList uses the
     * ownList path and takes a filter map, while getWarehouseSelectList uses the selectList path
     * and takes none.
     */
    class ReturnWarehouseListEntity extends BaseDataEntity<ArrayList<ReturnWarehouseListModel>> {}
    //退货 归属仓库
    @GET(uri = "/zjf-wms/kx/warehouse/ownList", dataType = ReturnWarehouseListEntity.class)
    @JavaApi
    DataMiner getReturnWarehouseList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    class WarehouseListEntity extends BaseDataEntity<ArrayList<WarehouseListModel>> {}
    //仓库列表
    @GET(uri = "/zjf-wms/kx/warehouse/selectList", dataType = WarehouseListEntity.class)
    @JavaApi
    DataMiner getWarehouseSelectList(DataMiner.DataMinerObserver observer);

    //扫码选择SKU
    class WholecaleOrderPlacementScanCodeEntity extends BaseDataEntity<ArrayList<WholecaleOrderPlacementScanCodeModel>> {}
    /**
     * Posts the scan data as a map and gets back a list of WholecaleOrderPlacementScanCodeModel
     * matches.
     */
    @POST(uri = "/new-goods/goods/sku/scan-to-select-sku", dataType = WholecaleOrderPlacementScanCodeEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanToSelectSku(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * The scan price result is a single model, unlike the batch pricing call above, which returns
     * a list.
     */
    class ScanCodePriceCalculationEntity extends BaseDataEntity<ScanCodePriceCalculationModel> {}
    //扫码获取金额计算
    @POST(uri = "/erp-pos/strategy/priceCalculation", dataType = ScanCodePriceCalculationEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner calculateScanCodePrice(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //保证金余额
    class DepositBalanceEntity extends BaseDataEntity<DepositBalanceModel> {}

    //PHP获取地址识别
    class AutoAddressEntity extends BaseDataEntity<AutoAddressModel> {}

    @GET(uri = "/member/auto", dataType = AutoAddressEntity.class)
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    DataMiner getAutoAddress(@Param("address") String address, DataMiner.DataMinerObserver observer);

    //POS fsd
    class PosFsdEntity extends BaseDataEntity<PosFsdModel> {}
    /**
     * Posts the login map to the erp-pos fsd login path and reads back one PosFsdModel.
     */
    @POST(uri = "/erp-pos/login/fsd", dataType = PosFsdEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner posFsdLogin(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    //客户标签列表
    class CustomerTagListEntity extends BaseDataEntity<ArrayList<CustomerTagListModel>> {}
    /**
     * This V2 tag list posts a filter map and returns CustomerTagListModel items, unlike the
     * parameterless customerTag list GET in ViewDocumentsMiners.
     */
    @POST(uri = "/erp-pos/customerTag/V2/list", dataType = CustomerTagListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getCustomerTagListV2(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * DepositBalanceEntity is declared further up; this GET sends only customerId and reads back
     * one DepositBalanceModel.
     */
    @GET(uri = "/erp-pos/customer/V2/depositBalance", dataType = DepositBalanceEntity.class)
    @JavaApi
    DataMiner getDepositBalance(@Param("customerId") String customerId, DataMiner.DataMinerObserver observer);
}
