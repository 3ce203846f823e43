package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * <p>
 * 采购单接口
 */
public interface PurchaseMiners extends MinerFactory {
    /**
     * 更新供货商备货数量
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseTake/storeApp/updateSupplierStockedNum", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner updateSupplierStockedNum(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

    /**
     * 打印采购单
     * @param map
     * @param minerObserver
     * @return
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseTake/storeApp/print", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner printPurchase(@MapParam ArrayMap<String, Object> map, DataMiner.DataMinerObserver minerObserver);

}
