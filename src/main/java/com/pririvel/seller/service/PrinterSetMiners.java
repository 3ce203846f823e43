/*
 * Declares, as bodiless interface methods, the HTTP requests the seller app makes for printer
 * binding and configuration, for print and purchase-print records and reprints, for voice
 * broadcast settings and devices, for warehouse lists, and for several stock and exception
 * actions. Each method's annotations describe the whole request. @JavaApi or
 * @NodeJS(NodeJsDomain.PHP_LARAVEL) picks the backend. @GET or @POST gives the path, an optional
 * content type and the entity class the response is read into. @Param or @MapParam marks how
 * arguments become request fields. Every method takes a DataMiner.DataMinerObserver last and
 * returns a DataMiner.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.PrintConfigModel;
import com.pririvel.seller.model.PrintRecordListModel;
import com.pririvel.seller.model.QueryMerchantAppDeviceModel;
import com.pririvel.seller.model.QueryMerchantAppSceneModel;
import com.pririvel.seller.model.QueryVoiceBroadcastSettingModel;
import com.pririvel.seller.model.TakeGoodsExcTotalModel;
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
 * <p>
 * 打印设置接口
 */
public interface PrinterSetMiners extends MinerFactory {

    /**
     * 通过店铺ID和打印类型 解绑打印设备
     *
     * @param storeId
     * @param printerType 打印类型
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/unbind", dataType = BaseDataEntity.class)
    DataMiner unbindPrinter(@Param("storeId") String storeId, @Param("printerType") int printerType,
                            DataMiner.DataMinerObserver minerObserver);

    /**
     * 查询打印记录
     *
     * @param map             参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchantPrintRecord/page", contentType = "application/json; charset=utf-8", dataType = PrintRecordListEntity.class)
    DataMiner queryPrintRecordPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取打印机列表
     *
     * @param map             参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/v2/listStorePrintConfigByStoreId", dataType = PrintConfigEntity.class)
    DataMiner listStorePrintConfig(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取店铺打印机列表
     *
     * @param map             参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @GET(uri = "/zjf-wms/storeprintconfig/getStorePrintConfigListByStoreId", dataType = PrintConfigEntity.class)
    DataMiner getStorePrintConfigList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 补打打印记录
     *
     * @param start
     * @param end
     * @param id
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchantPrintRecord/reprint", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner reprintPrintRecord(@Param("start") int start, @Param("end") int end, @Param("id") long id,
                                 DataMiner.DataMinerObserver minerObserver);

    /**
     * 绑定打印机
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/v2/saveOrUpdateWarehouseStorePrintConfig", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner saveOrUpdateWarehousePrintConfig(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 判断打印设备中是否有可以多绑的打印机
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/v2/canMutiplePrinters", dataType = CanMutiplePrintersEntity.class)
    DataMiner canUseMultiplePrinters(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 解绑打印配置
     * @param map
     * @param minerObserver
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/v2/unbind", dataType = BaseDataEntity.class)
    DataMiner unbindStorePrintConfig(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 添加店铺打印任务
     * @param map
     * @param minerObserver
     * @return
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = BaseDataEntity.class, uri = "/erp/sendJava/post/zjf-wms/client-storeprinttask-addStorePrintTaskV2")
    DataMiner addStorePrintTask(@MapParam ArrayMap<String,Object> map,
                                DataMiner.DataMinerObserver minerObserver);

    /**
     * 保存店铺打印配置
     * @param minerObserver
     * @return
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = BaseDataEntity.class, uri = "/erp/sendJava/post/zjf-wms/client-storeprintconfig-save")
    DataMiner saveStorePrintConfig(@MapParam ArrayMap<String,Object> map,
                                   DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取仓库列表
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/warehouse/queryUserAllKindWarehouseList", contentType = "application/json; charset=utf-8", dataType = WarehouseEntity.class)
    DataMiner queryUserWarehouseList(@MapParam ArrayMap<String, Object> map,
                                     DataMiner.DataMinerObserver minerObserver);

    /**
     * 切换打印机类型
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeprintconfig/switchPrinterType", dataType = BaseDataEntity.class)
    DataMiner switchPrinterType(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * Boolean payload for canUseMultiplePrinters, which answers whether the store's print devices
     * allow more than one printer to be bound. Like every nested entity here, this concrete
     * subclass keeps its type argument readable through getGenericSuperclass. The erased literal
     * BaseDataEntity.class, used by the methods that return only a plain result, cannot carry a
     * type argument.
     */
    class CanMutiplePrintersEntity extends BaseDataEntity<Boolean>{}

    /**
     * Payload for queryUserWarehouseList, a list of the Warehouse class nested in PrintConfigModel
     * rather than of a separate model. Edits to that nested class therefore change what this
     * request parses into. Unlike the v2 storeprintconfig POSTs, which declare no content type,
     * this request sends its map as JSON.
     */
    class WarehouseEntity extends BaseDataEntity<ArrayList<PrintConfigModel.Warehouse>>{}

    /**
     * Shared payload of listStorePrintConfig, a POST to the v2 listStorePrintConfigByStoreId path,
     * and getStorePrintConfigList, a GET on the non-v2 path. Both responses must fit an ArrayList
     * of PrintConfigModel, so a change to this type or to PrintConfigModel affects both calls at
     * once. Neither method declares a content type, so their map arguments go out in the default
     * form of their annotation.
     */
    class PrintConfigEntity extends BaseDataEntity<ArrayList<PrintConfigModel>>{}

    /**
     * Shared page payload for queryPrintRecordPage, queryPurchasePrintRecordPage and
     * queryPrintRecordByPage, which use the merchantPrintRecord, merchantpurchaseprintrecord and
     * new-wms distribution paths respectively. The payload is one PrintRecordListModel, not a
     * list, so all three backends are parsed as the same page shape. Their reprint counterparts
     * differ in form. reprintPrintRecord sends start, end and id as named fields, while
     * reprintPurchaseRecord and printRecord take a map. All three return only a plain
     * BaseDataEntity.
     */
    class PrintRecordListEntity extends BaseDataEntity<PrintRecordListModel>{}

    /**
     * Boolean payload declared in the same form as CanMutiplePrintersEntity.
     */
    class CheckMerchantAuthEntity extends BaseDataEntity<Boolean>{}

    /**
     * 取消波次拣货缺货
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-oms/wavesPick/cancel/stock", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner cancelWavesPickStock(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver minerObserver);

    /**
     * 查询语音播报状态
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/selectStatus", contentType = "application/json; charset=utf-8", dataType = QueryBroadcastStateEntity.class)
    DataMiner queryBroadcastState(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver minerObserver);

    /**
     * Integer payload for queryBroadcastState, the voice broadcast status from the new-common
     * storeVoiceConfig service. The settings list itself comes back through
     * QueryVoiceBroadcastSettingEntity from querySupplierVoiceConfig. updateVoiceEnabled,
     * deleteVoiceConfig and insertVoiceConfig declare only plain BaseDataEntity, so none of them
     * returns the changed settings in a typed form.
     */
    class QueryBroadcastStateEntity extends BaseDataEntity<Integer>{}

    /**
     * 采购打印记录补打
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchantpurchaseprintrecord/reprint", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner reprintPurchaseRecord(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver minerObserver);

    /**
     * 查询采购打印记录
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchantpurchaseprintrecord/page", contentType = "application/json; charset=utf-8", dataType = PrintRecordListEntity.class)
    DataMiner queryPurchasePrintRecordPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 设置缺货
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchant/outOfStock", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner setOutOfStock(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取当前商家的通知设置列表
     * @param map 参数列表
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/selectBySupplierId", contentType = "application/json; charset=utf-8", dataType = QueryVoiceBroadcastSettingEntity.class)
    DataMiner querySupplierVoiceConfig(@MapParam ArrayMap<String,Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 开启或关闭语音通知
     * @param param
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/updateEnabled", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner updateVoiceEnabled(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver minerObserver);

    /**
     * 删除语音通知设置项
     * @param param
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/delete", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner deleteVoiceConfig(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver minerObserver);

    /**
     * 添加语音通知设置项
     * @param param
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/insert", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner insertVoiceConfig(@MapParam ArrayMap<String,Object> param, DataMiner.DataMinerObserver minerObserver);

    /**
     * 结果类
     */
    class QueryVoiceBroadcastSettingEntity extends BaseDataEntity<ArrayList<QueryVoiceBroadcastSettingModel>>{}

    /**
     * 分页查询配货打印记录
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/distribution/printRecord/selectByPage", contentType = "application/json; charset=utf-8", dataType = PrintRecordListEntity.class)
    DataMiner queryPrintRecordByPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 打印配货打印记录
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/distribution/printRecord/print", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner printRecord(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取拿货异常统计
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/distribution/storeAppTakeGoodsExcTotal", contentType = "application/json; charset=utf-8", dataType = TakeGoodsExcTotalEntity.class)
    DataMiner queryTakeGoodsExcTotal(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);


    /**
     * Payload for queryTakeGoodsExcTotal: a single TakeGoodsExcTotalModel holding the pick-up
     * exception totals from the new-wms distribution service. The related actions cancelExcPrint
     * and outStockPrint post JSON maps to new-wms printer paths but declare plain BaseDataEntity,
     * so they bring no typed totals back.
     */
    class TakeGoodsExcTotalEntity extends BaseDataEntity<TakeGoodsExcTotalModel>{}

    /**
     * 获取商家播报设备配置
     * @param minerObserver
     * @return
     */
    @GET(uri = "/fsd-core/merchantApp/broadcast/device/self", dataType = QueryMerchantAppDeviceEntity.class)
    @JavaApi
    DataMiner getSelfBroadcastDevice(DataMiner.DataMinerObserver minerObserver);

    /**
     * Payload for getSelfBroadcastDevice, a GET with no request fields at all, so nothing passed
     * in the call selects which device configuration is returned. Its write counterpart,
     * editBroadcastDevice, posts a JSON map and declares only a plain BaseDataEntity result.
     */
    class QueryMerchantAppDeviceEntity extends BaseDataEntity<QueryMerchantAppDeviceModel> {}

    /**
     * 更改播报设备配置
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/fsd-core/merchantApp/broadcast/device/edit", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner editBroadcastDevice(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 获取商家播报场景配置
     * @param minerObserver
     * @return
     */
    @GET(uri = "/fsd-core/merchantApp/broadcast/scene/self", dataType = QueryMerchantAppSceneEntity.class)
    @JavaApi
    DataMiner getSelfBroadcastScene(DataMiner.DataMinerObserver minerObserver);

    /**
     * Payload for getSelfBroadcastScene, which, like the device query, sends no fields.
     * editBroadcastScene writes under the same scene path and returns no typed data. Device and
     * scene settings use separate paths and separate models, and each GET and edit pair reads and
     * writes only its own one.
     */
    class QueryMerchantAppSceneEntity extends BaseDataEntity<QueryMerchantAppSceneModel> {}

    /**
     * 更改播报场景配置
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/fsd-core/merchantApp/broadcast/scene/edit", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner editBroadcastScene(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 出库打印
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/outStock", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner outStockPrint(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 取消异常
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/cancelExc", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner cancelExcPrint(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 设置下架
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchant/delist", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner delistMerchant(@MapParam ArrayMap<String,Object> map,DataMiner.DataMinerObserver minerObserver);

    /**
     * 查询补打记录
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchantPrintRecord/selectReprint",contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner selectReprintRecords(@MapParam ArrayMap<String, Object> map,
                                   DataMiner.DataMinerObserver minerObserver);

    /**
     * 取消期满
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/merchant/cancelExp", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner cancelExpiration(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 商家APP打印订单列表
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/new-wms/printer/distribution/orderList/print", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner printOrderList(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

}
