/*
 * Declares the store-side purchase refund review endpoints on the Java API backend: listing user
 * groups and refund goods, viewing the refund amount, and agreeing to or rejecting a refund. Every
 * method takes its request parameters as one map through @MapParam. The three POST calls declare a
 * JSON content type and the two GET calls do not.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AgreePurchaseRefundAmountModel;
import com.pririvel.seller.model.PurchaseRefundGoodsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * <p>
 * 客户端售后审核定制
 */
public interface AfterTheAuditMiners extends MinerFactory {

    /**
     * The response type comes from PHPDistributionMiners, so a change to that entity also changes
     * what this call yields.
     */
    @JavaApi
    @GET(uri = "/zjf-wms/purchaseRefundStoreApp/userGroup", dataType = PHPDistributionMiners.AfterTheAuditPageEntity.class)
    DataMiner fetchUserGroup(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-wms/purchaseRefundStoreApp/refundGoodsPage", dataType = PurchaseRefundGoodsEntity.class)
    DataMiner fetchRefundGoodsPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * This call uses the same map-plus-JSON pattern as agree and reject, but its response carries
     * an AgreePurchaseRefundAmountModel instead of a bare BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundStoreApp/moneyView", dataType = AgreePurchaseRefundAmountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner viewRefundAmount(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundStoreApp/agree", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner agreePurchaseRefund(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundStoreApp/reject", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner rejectPurchaseRefund(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Each entity here wraps a single model object rather than a list.
     */
    class PurchaseRefundGoodsEntity extends BaseDataEntity<PurchaseRefundGoodsModel> {
    }

    class AgreePurchaseRefundAmountEntity extends BaseDataEntity<AgreePurchaseRefundAmountModel> {
    }
}
