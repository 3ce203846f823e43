/*
 * Declares the server endpoints the seller app calls for distribution orders, purchase records,
 * after-sale refunds, payment trades, print records and picking (allocation) records, as an
 * interface with annotated abstract methods and no bodies. Each method names an HTTP verb, a
 * server path and a dataType entity class. The nested entity classes at the end each extend
 * BaseDataEntity with a model, list, Boolean, Integer or String type argument, which fixes the
 * payload shape for any endpoint that names them. Most methods take their request fields in an
 * ArrayMap marked @MapParam, while the two picking export methods take separate @Param strings.
 * Every method takes a DataMinerObserver as its last argument and returns a DataMiner, and the
 * interface holds no state of its own.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AfterSaleConfirmModel;
import com.pririvel.seller.model.AfterSaleListModel;
import com.pririvel.seller.model.AfterSaleScanModel;
import com.pririvel.seller.model.AfterSaleUniqueCodeListModel;
import com.pririvel.seller.model.BatchCountModel;
import com.pririvel.seller.model.CallCarNoticeModel;
import com.pririvel.seller.model.ChangePurchasePriceEntityModel;
import com.pririvel.seller.model.ContactNumberModel;
import com.pririvel.seller.model.CountPurchaseRecord;
import com.pririvel.seller.model.CustomerSkuDetailModel;
import com.pririvel.seller.model.CustomerTradeStatisticEntityModel;
import com.pririvel.seller.model.DistributionCallCarModel;
import com.pririvel.seller.model.DistributionCustomerModel;
import com.pririvel.seller.model.DistributionListModel;
import com.pririvel.seller.model.ErpCodeCustomerCountModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;
import com.pririvel.seller.model.PayMethListModel;
import com.pririvel.seller.model.PayTradeStatisticModel;
import com.pririvel.seller.model.PickingRecordDataModel;
import com.pririvel.seller.model.PickingRecordDetailCountModel;
import com.pririvel.seller.model.PickingRecordDetailModel;
import com.pririvel.seller.model.PickingSumModel;
import com.pririvel.seller.model.PosAfterSaleChangePrice;
import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.model.PrintCountModel;
import com.pririvel.seller.model.PrintRecordPageListModel;
import com.pririvel.seller.model.PrintResultModel;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.model.ReceiveRecordErpCodeCustomerCountModel;
import com.pririvel.seller.model.ReceiveRecordModel;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.model.RefundBeforeModel;
import com.pririvel.seller.model.SaleReceiveRegisterModel;
import com.pririvel.seller.model.StatisticListModel;
import com.pririvel.seller.model.SubAppDistributionVOModel;
import com.pririvel.seller.model.SummaryModel;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.PUT;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending MinerFactory adds no behaviour here; everything about a request lives in the
 * annotations on each method, so changing a uri, verb or dataType changes the call without
 * touching any caller's code.
 */
public interface DistributionMiners extends MinerFactory {

    /**
     * The filter and paging keys go in the ArrayMap, sent with a JSON content type like every POST
     * and PUT below; the payload is typed as DistributionListModel through distributionListEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/page/list", dataType = distributionListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getDistributionPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * distributionCustomerListEntity wraps a single DistributionCustomerModel, not an ArrayList,
     * so a "list" of groups has to be read from inside that model.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/customer/group/list", dataType = distributionCustomerListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getDistributionCustomerGroupList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Paged trade rows come back as StatisticListModel via statisticEntity; the totals for the
     * same filters come from getPayTradeStatistic below.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/page", dataType = statisticEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPayTradePage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as PayTradeStatisticModel; passing the same ArrayMap keys as getPayTradePage keeps the
     * totals and the paged rows consistent.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/statistic", dataType = payTradeStatisticEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPayTradeStatistic(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Uses the raw BaseDataEntity with no type argument, so no payload shape is declared for the
     * export result; the same holds for every endpoint below that names BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/V2/export", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner exportPayTrade(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Shares ReceiveSumEntity with getReceiveSum below, so both summary paths are read into the
     * same ReceiveSumModel.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/receiving/summary", dataType = ReceiveSumEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getReceiveSummary(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * This and getReceiveRecordPageV2 both name ReceiveRecordEntity and differ only in path, so
     * switching between them needs no change to the result handling.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/receiving/summary/page", dataType = ReceiveRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getReceiveRecordPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/V2/receiving/summary/page", dataType = ReceiveRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getReceiveRecordPageV2(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Although the path ends in count, the payload is a ReceiveSumModel, the same type as
     * getReceiveSummary.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/V2/receiving/count", dataType = ReceiveSumEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getReceiveSum(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Per-customer trade totals, typed as CustomerTradeStatisticEntityModel; the SKU rows behind
     * them are paged by getCustomerSkuDetailPage.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/V2/customer/trade/statistic", dataType = CustomerTradeStatisticEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getCustomerTradeStatistic(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * One page of a customer's SKU details arrives as a single CustomerSkuDetailModel, not a bare
     * list.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/V2/customer/trade/sku/page", dataType = CustomerSkuDetailEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getCustomerSkuDetailPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The payload is an ArrayList of ReceiveRecordErpCodeCustomerCountModel, one element per
     * counted customer as the model name suggests.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/payTrade/daina/customer", dataType = PayTradeDainaCustomerCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getDainaCustomerCount(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * A POST under the purchaserecord path; compare updateDefaultRepository below, which targets a
     * customer path with a different verb.
     */
    @JavaApi
    @POST(uri = "/erp-pos/purchaserecord/update-default-warehouse", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner updateDefaultWarehouse(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);



    /**
     * The only PUT in this interface; changing the annotation to POST would send a different HTTP
     * method to the same path.
     */
    @JavaApi
    @PUT(uri = "/erp-pos/customer/updateDefaultRepository", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner updateDefaultRepository(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    /**
     * The new refund price travels in the ArrayMap, and the reply is typed as
     * PosAfterSaleChangePrice.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/changeRefundPrice", dataType = afterSaleChangePriceEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner changeAfterSaleRefundPrice(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * A scan returns an ArrayList of AfterSaleScanModel, so one scanned code can match zero, one
     * or several items.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/code/scan", dataType = afterSaleScanEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner scanAfterSaleCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Paged after-sale unique codes, typed as AfterSaleUniqueCodeListModel through
     * afterSaleUniqueCodeListEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/V2/page/list", dataType = afterSaleUniqueCodeListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getAfterSaleUniqueCodePage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Same page/list path shape as the call above but without the V2 segment, and typed as
     * AfterSaleListModel instead.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/page/list", dataType = afterSaleListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getAfterSaleList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Confirmation reply is typed as AfterSaleConfirmModel; getRefundBefore and
     * registerSaleReceive near the end hit the same afterSale path prefix.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/V3/refund/confirm", dataType = afterSaleConfirmEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner confirmAfterSaleRefund(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/export", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner exportPurchase(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Paged purchase unique codes, typed as UniqueCodePageListModel.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/V2/page/list", dataType = uniqueCodePageListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getUniqueCodePage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Returns an ArrayList of BatchCountModel through batchCountEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/page/list/batchCount", dataType = batchCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getBatchCountPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as CountPurchaseRecord, which is used directly as the type argument rather than a
     * …Model class.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/countPurchaseRecord", dataType = countPurchaseRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner countPurchaseRecord(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The only entity here declared with List instead of ArrayList, so callers should not cast the
     * payload to ArrayList.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/getErpCodeCustomerList", dataType = erpCodeCustomerEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getErpCodeCustomerList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The path says push/count but the payload type is PrintCountModel via printCountEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/push/count", dataType = printCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPushCount(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * A purchase code scan yields one PosPurchaseScanModel, unlike the after-sale scan above,
     * which yields a list.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/code/scan", dataType = DistributionGoodsUniqueCodeScanEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner scanPurchaseCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Reply typed as ChangePurchasePriceEntityModel; the new price and target record go in the
     * ArrayMap.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/changePurchasePrice", dataType = changePurchasePriceEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner changePurchasePrice(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Returns an ArrayList of ErpCodeCustomerCountModel, pairing with getErpCodeCustomerList above
     * for the same customers.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/getCustomerCountVO", dataType = erpCodeCustomerCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getErpCodeCustomerCount(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Names batchCountEntity, the same dataType as getBatchCountPage, so the payload is read as an
     * ArrayList of BatchCountModel.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/getTotalByBatch", dataType = batchCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getTotalByBatch(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    /**
     * Clears an exception mark on a distribution; the matching mark call is markDistributionExc,
     * which declares a Boolean payload while this one declares none.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/cancel/mark/exc", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelDistributionMarkExc(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The only path under /fsd-core rather than /erp-pos, so any base-address or routing change
     * for erp-pos paths leaves it unaffected.
     */
    @JavaApi
    @POST(uri = "/fsd-core/storeApp/deliveryWarnNotice", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner sendDeliveryWarnNotice(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Returns an ArrayList of ContactNumberModel via contactNumberListEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/getMobiles", dataType = contactNumberListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getContactNumbers(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as SummaryModel through getSummaryEntity, whose lower-case name follows a method-like
     * pattern but is a class.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/getSummaryV2", dataType = getSummaryEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getDistributionSummary(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * storePrintEntity wraps a bare Boolean, so the reply carries only a yes or no value and no
     * print details.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/store/print", dataType = storePrintEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner printDistributionStore(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Cancel, finish, mark and cancel-mark for a purchase form a group of four under
     * distribution/purchase, and all four declare the raw BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/cancel", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelDistributionPurchase(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/finish", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner finishDistributionPurchase(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/mark/exc", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner markDistributionPurchaseExc(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/cancel/mark/exc", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelDistributionPurchaseMarkExc(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as PrintResultModel through PurchaseAgainPrintEntity, shared with the package print
     * and reprintPurchase calls.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/print", dataType = PurchaseAgainPrintEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner printDistributionPurchase(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Same dataType as printDistributionPurchase; only the package segment of the path differs.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/purchase/package/print", dataType = PurchaseAgainPrintEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner printDistributionPurchasePackage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The reprint family below mixes result types: reprintPurchase names PurchaseAgainPrintEntity,
     * while the single, batch and package reprints name the raw BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/print/record/reprint", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner reprintRecord(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/print/record/reprint/batch", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner reprintBatch(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/print/record/reprint/batch/purchase/package", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner reprintBatchPurchasePackage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The only reprint call typed as PrintResultModel, so it is the one whose reply can be read as
     * a print result.
     */
    @JavaApi
    @POST(uri = "/erp-pos/print/record/reprint/purchase", dataType = PurchaseAgainPrintEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner reprintPurchase(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/print/record/reprint/purchase/package", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner reprintPurchasePackage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Paged print records, typed as PrintRecordPageListModel.
     */
    @JavaApi
    @POST(uri = "/erp-pos/print/record/page/list", dataType = PrintRecordListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPrintRecordPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The entity name starts lower-case but the payload is a PurchasePrintModel, not a list.
     */
    @JavaApi
    @POST(uri = "/erp-pos/print/record/purchase/record/list", dataType = purchasePrintListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPurchasePrintRecordList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/erp-pos/app/allocation/record/getCustomerSummary", dataType = PickingSumEntity.class)
    DataMiner getPickingCustomerSummary(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Same PickingSumEntity as the customer summary above; only the path differs.
     */
    @JavaApi
    @GET(uri = "/erp-pos/app/allocation/record/getSummary", dataType = PickingSumEntity.class)
    DataMiner getPickingSummary(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Shares PickingRecordEntity with getPickingRecordPage, so customer pages and record pages
     * both arrive as PickingRecordDataModel.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/customer/page/list", dataType = PickingRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPickingCustomerPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Returns an ArrayList of PickingRecordDetailModel rather than a paged wrapper.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/goods/list", dataType = PickingRecordDetailEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPickingRecordDetails(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as PickingRecordDetailCountModel; the path points at goods still waiting to be picked
     * up.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/goods/wait/pick/up/count", dataType = PickingRecordDetailCountEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPickingRecordDetailCount(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/export/customer", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner exportPickingCustomer(@Param("customerId") String customerId, @Param("startTime") String startTime, @Param("endTime") String endTime, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/export/detail", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner exportPickingRecordDetail(@Param("batchNo") String batchNo, @Param("customerId") String customerId, @Param("startTime") String startTime, @Param("endTime") String endTime, DataMiner.DataMinerObserver observer);

    /**
     * Shares PickingRecordEntity, and so PickingRecordDataModel, with getPickingCustomerPage.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/allocation/record/page/list", dataType = PickingRecordEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPickingRecordPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Lives under the purchase/order path and declares no typed payload.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/purchase/order/cancel/confirm", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner confirmPurchaseOrderCancel(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * markExcEntity wraps a Boolean, whereas the purchase-level mark call above declares the raw
     * BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/mark/exc", dataType = markExcEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner markDistributionExc(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Returns an ArrayList of SubAppDistributionVOModel through DainaSubListEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/daina/sub/list", dataType = DainaSubListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getDainaSubList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Cancel and finish by code mirror the purchase-level cancel and finish calls, and all declare
     * the raw BaseDataEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/code/cancel", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner cancelDistributionCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/erp-pos/app/distribution/code/finish", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner finishDistributionCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as RefundBeforeModel; the path places it under refund/before within afterSale.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/refund/before", dataType = RefundBeforeEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getRefundBefore(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Typed as SaleReceiveRegisterModel via SaleReceiveRegisterEntity.
     */
    @JavaApi
    @POST(uri = "/erp-pos/app/afterSale/receive/register", dataType = SaleReceiveRegisterEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner registerSaleReceive(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The entity classes below carry no members; each exists so that a concrete class, with its
     * generic type argument, can be named in a dataType attribute.
     */
    class SaleReceiveRegisterEntity extends BaseDataEntity<SaleReceiveRegisterModel> {

    }

    class RefundBeforeEntity extends BaseDataEntity<RefundBeforeModel> {

    }

    /**
     * Wraps an ArrayList, so its payload is a list of SubAppDistributionVOModel items, not a
     * single model.
     */
    class DainaSubListEntity extends BaseDataEntity<ArrayList<SubAppDistributionVOModel>> {

    }

    class PickingRecordDetailCountEntity extends BaseDataEntity<PickingRecordDetailCountModel> {

    }

    class PickingRecordDetailEntity extends BaseDataEntity<ArrayList<PickingRecordDetailModel>> {

    }

    class PickingRecordEntity extends BaseDataEntity<PickingRecordDataModel> {

    }

    class PickingSumEntity extends BaseDataEntity<PickingSumModel> {

    }

    /**
     * Named by printDistributionPurchase, printDistributionPurchasePackage and reprintPurchase.
     */
    class PurchaseAgainPrintEntity extends BaseDataEntity<PrintResultModel> {

    }

    class purchasePrintListEntity extends BaseDataEntity<PurchasePrintModel> {

    }

    class PrintRecordListEntity extends BaseDataEntity<PrintRecordPageListModel> {

    }

    class ReceiveRecordEntity extends BaseDataEntity<ReceiveRecordModel> {

    }

    class ReceiveSumEntity extends BaseDataEntity<ReceiveSumModel> {

    }

    class getSummaryEntity extends BaseDataEntity<SummaryModel> {

    }


    class contactNumberListEntity extends BaseDataEntity<ArrayList<ContactNumberModel>> {

    }

    /**
     * Wraps a bare Integer payload.
     */
    class totalByBatchEntity extends BaseDataEntity<Integer> {

    }

    class batchCountEntity extends BaseDataEntity<ArrayList<BatchCountModel>> {

    }

    class changePurchasePriceEntity extends BaseDataEntity<ChangePurchasePriceEntityModel> {

    }

    /**
     * Wraps a DistributionCallCarModel.
     */
    class distributionCallCarModelEntity extends BaseDataEntity<DistributionCallCarModel> {

    }

    /**
     * Wraps a CallCarNoticeModel.
     */
    class callCarNoticeEntity extends BaseDataEntity<CallCarNoticeModel> {

    }

    class erpCodeCustomerCountEntity extends BaseDataEntity<ArrayList<ErpCodeCustomerCountModel>> {

    }

    /**
     * Declares List rather than ArrayList as its type argument.
     */
    class erpCodeCustomerEntity extends BaseDataEntity<List<ErpCodeCustomerModel>> {

    }

    class countPurchaseRecordEntity extends BaseDataEntity<CountPurchaseRecord> {

    }

    class printCountEntity extends BaseDataEntity<PrintCountModel> {

    }

    class uniqueCodePageListEntity extends BaseDataEntity<UniqueCodePageListModel> {

    }

    class DistributionGoodsUniqueCodeScanEntity extends BaseDataEntity<PosPurchaseScanModel> {

    }

    /**
     * Wraps a Boolean; named by printDistributionStore.
     */
    class storePrintEntity extends BaseDataEntity<Boolean> {

    }

    /**
     * Wraps a plain String payload.
     */
    class purchasePrintEntity extends BaseDataEntity<String> {

    }

    class afterSaleScanEntity extends BaseDataEntity<ArrayList<AfterSaleScanModel>> {

    }

    class afterSaleConfirmEntity extends BaseDataEntity<AfterSaleConfirmModel> {

    }

    class afterSaleUniqueCodeListEntity extends BaseDataEntity<AfterSaleUniqueCodeListModel> {

    }

    class afterSaleListEntity extends BaseDataEntity<AfterSaleListModel> {

    }

    class afterSaleChangePriceEntity extends BaseDataEntity<PosAfterSaleChangePrice> {

    }

    /**
     * Wraps a Boolean; named by markDistributionExc.
     */
    class markExcEntity extends BaseDataEntity<Boolean> {

    }

    class payTradeStatisticEntity extends BaseDataEntity<PayTradeStatisticModel> {

    }

    class statisticEntity extends BaseDataEntity<StatisticListModel> {

    }

    /**
     * Wraps a PayMethListModel.
     */
    class payMethListEntity extends BaseDataEntity<PayMethListModel> {

    }

    /**
     * Named by getDainaCustomerCount; wraps an ArrayList of
     * ReceiveRecordErpCodeCustomerCountModel.
     */
    class PayTradeDainaCustomerCountEntity extends BaseDataEntity<ArrayList<ReceiveRecordErpCodeCustomerCountModel>> {

    }

    class CustomerSkuDetailEntity extends BaseDataEntity<CustomerSkuDetailModel> {

    }

    class CustomerTradeStatisticEntity extends BaseDataEntity<CustomerTradeStatisticEntityModel> {

    }

    class distributionListEntity extends BaseDataEntity<DistributionListModel> {

    }

    /**
     * Has the same type argument as distributionCustomerEntity below, so naming either class
     * yields a DistributionCustomerModel.
     */
    class distributionCustomerListEntity extends BaseDataEntity<DistributionCustomerModel> {

    }

    class distributionCustomerEntity extends BaseDataEntity<DistributionCustomerModel> {

    }


}
