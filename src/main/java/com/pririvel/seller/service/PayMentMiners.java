/*
 * Declares the seller-side credit-pay, deduction and reconciliation endpoints as annotated
 * interface methods. Each method pairs an HTTP verb and path with the entity class its response is
 * read into. Methods marked NodeJS(NEW_Default) sit under /api/seller/creditPay, while JavaApi
 * methods target the /zjf-pays, /blade-user and /zjf-wms paths. Every method returns a DataMiner
 * and takes a DataMinerObserver as its last argument. Inputs come either as named @Param values or
 * as a caller-built ArrayMap under @MapParam. The nested entity classes bind each model type to a
 * concrete class that the dataType attributes can name.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.BillPageModel;
import com.pririvel.seller.model.BillsInCountingModel;
import com.pririvel.seller.model.CreditPayPageListModel;
import com.pririvel.seller.model.DeductionBalanceModel;
import com.pririvel.seller.model.DeductionDetailListModel;
import com.pririvel.seller.model.DeductionStoreListModel;
import com.pririvel.seller.model.HasInuseBillModel;
import com.pririvel.seller.model.LogsModel;
import com.pririvel.seller.model.PaymentBillDetailModel;
import com.pririvel.seller.model.PreferentialPaymentListModel;
import com.pririvel.seller.model.RepaymentRefundViewModel;
import com.pririvel.seller.model.StatementOfAccountGoodsModel;
import com.pririvel.seller.model.StatsDataModel;
import com.pririvel.seller.model.StatsDataModel2;
import com.pririvel.seller.model.ToAuditDeductionAmountListModel;
import com.pririvel.seller.model.ToAuditDeductionUserListModel;
import com.pririvel.seller.model.ToAuditListModel;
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

public interface PayMentMiners extends MinerFactory {

    /**
     * Empty subclass that fixes BaseDataEntity's type argument to HasInuseBillModel. A class
     * literal cannot carry generic arguments, so dataType needs a named subclass like this; the
     * other nested entities follow the same pattern.
     */
    class HasInuseBillEntity extends BaseDataEntity<HasInuseBillModel> {
    }

    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = HasInuseBillEntity.class, uri = "/api/seller/creditPay/contract/hasInuseBill")
    DataMiner hasInuseBill(@Param("contractId") int contractId, DataMiner.DataMinerObserver observer);

    class BillPageEntity extends BaseDataEntity<BillPageModel> {
    }

    /**
     * Shares its path with getCreditPayPageList, but also sends overdueState and billingStatus and
     * reads the body into BillPageModel instead of CreditPayPageListModel. If that endpoint's
     * response changes, both declarations must be kept in step.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = BillPageEntity.class, uri = "/api/seller/creditPay/bill/pageList")
    DataMiner getBillPageList(@Param("page") int page, @Param("per_page") int per_page,
                             @Param("billState") int billState, @Param("overdueState") String overdueState,
                             @Param("billingStatus") String billingStatus, @Param("startTime") String startTime,
                             @Param("endTime") String endTime, @Param("timeType") int timeType, @Param("userName") String userName,
                             DataMiner.DataMinerObserver observer);

    class ToAuditListEntity extends BaseDataEntity<ToAuditListModel> {
    }

    /**
     * Pages contracts, not audit entries, despite the entity name; status is sent as an int filter
     * beside page and per_page.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = ToAuditListEntity.class, uri = "/api/seller/creditPay/contract/pageList")
    DataMiner getContractPageList(@Param("page") int page, @Param("per_page") int per_page, @Param("status") int status,
                                  DataMiner.DataMinerObserver observer);

    class CreditPayPageListEntity extends BaseDataEntity<CreditPayPageListModel> {
    }

    /**
     * Sends a subset of getBillPageList's parameters to the same path, without overdueState or
     * billingStatus, and parses into CreditPayPageListModel.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = CreditPayPageListEntity.class, uri = "/api/seller/creditPay/bill/pageList")
    DataMiner getCreditPayPageList(@Param("page") int page, @Param("per_page") int per_page,
                                   @Param("billState") int billState,
                                   @Param("startTime") String startTime, @Param("endTime") String endTime, @Param("timeType") int timeType, @Param("userName") String userName,
                                   DataMiner.DataMinerObserver observer);

    class StatsDataEntity extends BaseDataEntity<StatsDataModel> {
    }

    /**
     * Carries no filter at all; the observer is the only argument.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = StatsDataEntity.class, uri = "/api/seller/creditPay/getStatsData")
    DataMiner getStatsData(DataMiner.DataMinerObserver observer);

    class BillsInCountingEntity extends BaseDataEntity<BillsInCountingModel> {
    }

    /**
     * Unlike the other NodeJS calls, filters come from a caller-built map, so the parameter names
     * are set by the caller rather than fixed in this signature.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = BillsInCountingEntity.class, uri = "/api/seller/creditPay/getBillsInCounting")
    DataMiner getBillsInCounting(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver observer);

    /**
     * Reads the response into plain BaseDataEntity, so no typed payload is expected. The int pass
     * and rejectMessage are both part of every call, whatever pass holds.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(dataType = BaseDataEntity.class, uri = "/api/seller/creditPay/contract/audit")
    DataMiner auditContract(@Param("contractId") int contractId, @Param("pass") int pass, @Param("rejectMessage") String rejectMessage,
                            DataMiner.DataMinerObserver observer);

    /**
     * Wraps an ArrayList of LogsModel, so the payload is a list. The same entity also serves
     * getContractCreditLog on the JavaApi side.
     */
    class LogsEntity extends BaseDataEntity<ArrayList<LogsModel>> {
    }

    /**
     * Keyed by the contractNo string, whereas audit and close identify a contract by the int
     * contractId.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = LogsEntity.class, uri = "/api/seller/creditPay/contract/logs")
    DataMiner getContractLogs(@Param("contractNo") String contractNo,
                              DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(dataType = BaseDataEntity.class, uri = "/api/seller/creditPay/contract/close")
    DataMiner closeContract(@Param("contractId") int contractId, @Param("closeMessage") String closeMessage,
                            DataMiner.DataMinerObserver observer);

    class PaymentBillDetailEntity extends BaseDataEntity<PaymentBillDetailModel> {
    }

    /**
     * Widest query here: paging plus nine filter values. creditOrderState, period and transType
     * travel as strings rather than ints.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(dataType = PaymentBillDetailEntity.class, uri = "/api/seller/creditPay/bill/details")
    DataMiner getBillDetails(@Param("page") int page, @Param("per_page") int per_page,
                             @Param("creditOrderState") String creditOrderState, @Param("startTime") String startTime,
                             @Param("endTime") String endTime, @Param("contractNo") String contractNo, @Param("period") String period,
                             @Param("payOrderSn") String payOrderSn, @Param("transType") String transType,
                             @Param("userName") String userName, DataMiner.DataMinerObserver observer);

    /**
     * The suffix separates this from StatsDataEntity; it binds StatsDataModel2 for the JavaApi
     * statistics call.
     */
    class StatsDataEntity2 extends BaseDataEntity<StatsDataModel2> {
    }

    /**
     * First JavaApi method; from here on, paths move to the zjf-pays, blade-user and zjf-wms
     * prefixes. Scoped by an int storeId.
     */
    @JavaApi
    @GET(dataType = StatsDataEntity2.class, uri = "/zjf-pays/creditdiscount/creditStatistics")
    DataMiner getCreditStatistics(@Param("storeId") int storeId,
                                  DataMiner.DataMinerObserver observer);


    /**
     * Shared by the three deductionPayDetail page calls below, so any change to
     * DeductionDetailListModel affects the merchant, purchase and proxy pages alike.
     */
    class DeductionDetailListEntity extends BaseDataEntity<DeductionDetailListModel> {
    }

    @JavaApi
    @GET(dataType = DeductionDetailListEntity.class, uri = "/zjf-pays/deductionPayDetail/merchantPage")
    DataMiner getMerchantDeductionPage(@MapParam ArrayMap<String, Object> params,
                                       DataMiner.DataMinerObserver observer);

    /**
     * Same entity and map-based input as getMerchantDeductionPage; only the path differs.
     */
    @JavaApi
    @GET(dataType = DeductionDetailListEntity.class, uri = "/zjf-pays/deductionPayDetail/merchantPurchasePage")
    DataMiner getMerchantPurchasePage(@MapParam ArrayMap<String, Object> params,
                                   DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(dataType = DeductionDetailListEntity.class, uri = "/zjf-pays/deductionPayDetail/merchantProxyPage")
    DataMiner getMerchantProxyPage(@MapParam ArrayMap<String, Object> params,
                                      DataMiner.DataMinerObserver observer);

    class PreferentialPaymentListEntity extends BaseDataEntity<PreferentialPaymentListModel> {
    }

    /**
     * Lists the records that passCreditDiscount and rejectCreditDiscount act on; all three share
     * the creditdiscount prefix.
     */
    @JavaApi
    @GET(dataType = PreferentialPaymentListEntity.class, uri = "/zjf-pays/creditdiscount/list")
    DataMiner getPreferentialPaymentList(@MapParam ArrayMap<String, Object> params,
                                         DataMiner.DataMinerObserver observer);

    /**
     * The contentType marks the map as a JSON body here, unlike the NodeJS POSTs, which set no
     * contentType.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-pays/creditdiscount/pass")
    DataMiner passCreditDiscount(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-pays/creditdiscount/reject")
    DataMiner rejectCreditDiscount(@MapParam ArrayMap<String, Object> params,
                                   DataMiner.DataMinerObserver observer);

    class StatementOfAccountListEntity extends BaseDataEntity<StatementOfAccountGoodsModel> {
    }

    @JavaApi
    @GET(dataType = StatementOfAccountListEntity.class, uri = "/zjf-pays/credit/reconciliation/merchant/statistics")
    DataMiner getStatementOfAccount(@MapParam ArrayMap<String, Object> params,
                                    DataMiner.DataMinerObserver observer);

    /**
     * Declared as a GET with untyped BaseDataEntity, so any exported content is not parsed into a
     * model by this declaration.
     */
    @JavaApi
    @GET(dataType = BaseDataEntity.class, uri = "/zjf-pays/credit/reconciliation/merchant/export")
    DataMiner exportReconciliation(@MapParam ArrayMap<String, Object> params,
                                   DataMiner.DataMinerObserver observer);

    /**
     * Uses the blade-user prefix yet reuses LogsEntity, and adds an int period beside contractNo.
     */
    @JavaApi
    @GET(dataType = LogsEntity.class, uri = "/blade-user/contract/creditLog")
    DataMiner getContractCreditLog(@Param("contractNo") String contractNo, @Param("period") int period,
                                   DataMiner.DataMinerObserver observer);

    class RepaymentRefundViewEntity extends BaseDataEntity<RepaymentRefundViewModel> {
    }

    /**
     * Fetches the refund view that pairs with refundMerchantCredit, which posts to the same
     * merchantCredit prefix.
     */
    @JavaApi
    @GET(dataType = RepaymentRefundViewEntity.class, uri = "/zjf-pays/merchantCredit/refundView")
    DataMiner getRefundView(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-pays/merchantCredit/refund")
    DataMiner refundMerchantCredit(@MapParam ArrayMap<String, Object> params,
                                   DataMiner.DataMinerObserver observer);

    class DeductionStoreListEntity extends BaseDataEntity<DeductionStoreListModel> {

    }

    /**
     * Pages deduction balances per seller user through DeductionStoreListModel.
     */
    @JavaApi
    @GET(dataType = DeductionStoreListEntity.class, uri = "/zjf-pays/deductionBalance/sellerUserPage")
    DataMiner getSellerUserPage(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver observer);

    class StoreDeductionAuditAmountEntity extends BaseDataEntity<ToAuditDeductionAmountListModel> {
    }

    /**
     * A paged listing sent as a JSON POST rather than a GET, so its filters go in the request
     * body.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StoreDeductionAuditAmountEntity.class, uri = "/zjf-pays/deductionBalance/audit/record/page")
    DataMiner getAuditRecordPage(@MapParam ArrayMap<String, Object> params,
                                          DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-pays/deductionBalance/audit")
    DataMiner auditDeductionBalance(@MapParam ArrayMap<String, Object> params,
                                   DataMiner.DataMinerObserver observer);



    class StoreDeductionAuditUserEntity extends BaseDataEntity<ToAuditDeductionUserListModel> {
    }

    /**
     * Goes to the zjf-wms prefix, not zjf-pays, even though the deductionBalance audit calls above
     * cover a similar flow.
     */
    @JavaApi
    @GET(dataType = StoreDeductionAuditUserEntity.class, uri = "/zjf-wms/storeDeductionAudit/page")
    DataMiner getStoreDeductionAuditPage(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-wms/storeDeductionAudit/audit")
    DataMiner auditStoreDeduction(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver observer);


    class DeductionBalanceEntity extends BaseDataEntity<DeductionBalanceModel> {
    }

    /**
     * storeId is a String here, while getCreditStatistics takes it as an int.
     */
    @JavaApi
    @GET(dataType = DeductionBalanceEntity.class, uri = "/zjf-pays/deductionBalance/toAuditCount")
    DataMiner getToAuditCount(@Param("storeId") String storeId,
                             DataMiner.DataMinerObserver observer);



}
