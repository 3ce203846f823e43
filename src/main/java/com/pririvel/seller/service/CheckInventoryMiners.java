/*
 * Declares the stock-check, warehouse, transfer and goods-lookup requests as annotated interface
 * methods that return a DataMiner and report to the DataMiner.DataMinerObserver passed last. Each
 * method's annotation carries the HTTP verb, the path and a dataType class. The nested entity
 * classes at the bottom are those dataType classes, each fixing BaseDataEntity's type argument to
 * the model or list a caller should expect. Every call except queryOwnWarehousesByKind is a JSON
 * POST taking an androidx.collection.ArrayMap, and this interface fixes no key names, so callers
 * own them.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AllotGoodsModel;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.pririvel.seller.model.AllotRecordModel;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.ExecuteAllotModel;
import com.pririvel.seller.model.ExecuteStockModel;
import com.pririvel.seller.model.InventoryChangeModel;
import com.pririvel.seller.model.InventoryRecordModel;
import com.pririvel.seller.model.StockGoodsDataModel;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.pririvel.seller.model.StockGoodsSpuModel;
import com.pririvel.seller.model.StockRecordModel;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.model.WarehouseSkuInfo;
import com.pririvel.seller.model.WarehouseSpuInfo;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 库存盘点接口
 */
public interface CheckInventoryMiners extends MinerFactory {


    /**
     * The bare BaseDataEntity is the dataType, so this config write declares no typed payload;
     * queryConfigSettings is the read under the same config path prefix and uses
     * ConfigSettingsEntity.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-common/common/config/saveOrUpdate")
    DataMiner saveOrUpdateConfig(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Shares WarehouseInfoEntity with queryOwnWarehousesByKind, so both declare an ArrayList of
     * WarehouseInfoModel as their payload and can feed the same handling code.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = WarehouseInfoEntity.class, uri = "/zjf-wms/kx/warehouse/queryUserWarehouseList")
    DataMiner queryUserWarehouses(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * The only GET here: it binds the single kinds string as a named parameter rather than taking
     * a map.
     */
    @GET(dataType = WarehouseInfoEntity.class, uri = "/zjf-wms/kx/warehouse/ownListSortByKind")
    @JavaApi
    DataMiner queryOwnWarehousesByKind(@Param(value = "kinds") String kinds, DataMiner.DataMinerObserver observer);

    /**
     * Declares a single ConfigSettings object as its payload, not a list.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ConfigSettingsEntity.class, uri = "/new-common/common/config/get")
    DataMiner queryConfigSettings(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Unlike the page queries below, this declares a plain ArrayList of InventoryChangeModel as
     * its payload.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = InventoryChangeEntity.class, uri = "/new-wms/store/app/warehouse/inventory-change")
    DataMiner queryInventoryChange(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * The payload is declared as one WarehouseSpuInfo object rather than a list.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = WarehouseSpuInfoEntity.class, uri = "/new-wms/store/app/warehouse/spu/page")
    DataMiner queryWarehouseSpuPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * SKU counterpart of queryWarehouseSpuPage, declaring a single WarehouseSkuInfo payload
     * instead.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = WarehouseSkuInfoEntity.class, uri = "/new-wms/store/app/warehouse/sku/page")
    DataMiner queryWarehouseSkuPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Lists stock-check records; executeStockCheck is the call that runs a check, and it declares
     * a different payload, ExecuteStockModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StockRecordEntity.class, uri = "/new-wms/store/app/warehouse/check/record/page")
    DataMiner queryStockCheckRecordPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Declares one InventoryRecordModel as payload, not a list, although the path ends in list.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = InventoryRecordEntity.class, uri = "/new-wms/store/app/warehouse/inventorytransactionrecords/list")
    DataMiner queryInventoryTransactionRecords(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = AllotRecordEntity.class, uri = "/new-wms/store/app/warehouse/transfer/record/page")
    DataMiner queryAllotRecordPage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * selectAllotGoodsModel1 and selectAllotGoodsModel2 hit two different paths but share
     * AllotGoodsEntity, so a caller handles both results as one AllotGoodsModel type.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = AllotGoodsEntity.class, uri = "/new-wms/store/app/warehouse/transfer/selectAddGoodsModel1")
    DataMiner selectAllotGoodsModel1(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * The declared payload is one AllotGoodsSkuModel, the SKU-level model, rather than the
     * AllotGoodsModel that the two select calls declare.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ScanResultEntity.class, uri = "/new-wms/store/app/warehouse/transfer/scan")
    DataMiner scanAllotGoods(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = AllotGoodsEntity.class, uri = "/new-wms/store/app/warehouse/transfer/selectAddGoodsModel2")
    DataMiner selectAllotGoodsModel2(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * Its result type ExecuteStockModel is separate from the ExecuteAllotModel declared by
     * executeAllot, so the two execute calls need their own handling.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ExecuteStockResultEntity.class, uri = "/new-wms/store/app/warehouse/check/execute")
    DataMiner executeStockCheck(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ExecuteResultEntity.class, uri = "/new-wms/store/app/warehouse/transfer/execute")
    DataMiner executeAllot(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    /**
     * querySkuDetail and querySkuDetail2 differ in payload: the first declares an ArrayList of
     * StockGoodsSpuModel, the second an ArrayList of StockGoodsSkuModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StockSkuDetailEntity.class, uri = "/new-goods/goods/sku/select-sku-detail")
    DataMiner querySkuDetail(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StockSkuDetail2Entity.class, uri = "/new-goods/goods/sku/select-sku-detail2")
    DataMiner querySkuDetail2(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StockGoodsEntity.class, uri = "/new-goods/goods/spu/simple-page")
    DataMiner querySpuSimplePage(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver observer);


    /**
     * Each nested class has no body. Java has no class literal for a parameterized type such as
     * BaseDataEntity<ConfigSettings>.class, so a named subclass gives the dataType attribute a
     * Class whose superclass still records the type argument.
     */
    class ConfigSettingsEntity extends BaseDataEntity<ConfigSettings> {
    }

    class WarehouseInfoEntity extends BaseDataEntity<ArrayList<WarehouseInfoModel>> {
    }

    class WarehouseSpuInfoEntity extends BaseDataEntity<WarehouseSpuInfo> {
    }

    class WarehouseSkuInfoEntity extends BaseDataEntity<WarehouseSkuInfo> {
    }

    class InventoryChangeEntity extends BaseDataEntity<ArrayList<InventoryChangeModel>> {
    }

    class InventoryRecordEntity extends BaseDataEntity<InventoryRecordModel> {
    }

    class StockRecordEntity extends BaseDataEntity<StockRecordModel> {
    }

    class AllotRecordEntity extends BaseDataEntity<AllotRecordModel> {
    }

    class ExecuteStockResultEntity extends BaseDataEntity<ExecuteStockModel> {

    }

    class ExecuteResultEntity extends BaseDataEntity<ExecuteAllotModel> {
    }

    /**
     * Shared by both selectAllotGoodsModel methods.
     */
    class AllotGoodsEntity extends BaseDataEntity<AllotGoodsModel> {
    }

    class ScanResultEntity extends BaseDataEntity<AllotGoodsSkuModel> {
    }

    /**
     * Used only by querySkuDetail; StockSkuDetail2Entity below serves querySkuDetail2.
     */
    class StockSkuDetailEntity extends BaseDataEntity<ArrayList<StockGoodsSpuModel>> {
    }

    class StockSkuDetail2Entity extends BaseDataEntity<ArrayList<StockGoodsSkuModel>> {
    }

    /**
     * Used only by querySpuSimplePage.
     */
    class StockGoodsEntity extends BaseDataEntity<StockGoodsDataModel> {
    }


}
