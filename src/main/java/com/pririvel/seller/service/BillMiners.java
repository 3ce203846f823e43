/*
 * Declares the remote calls behind seller payments, bills, capital logs, withdrawals and
 * after-sales audits as annotated interface methods. Each method returns a DataMiner and reports
 * to the DataMinerObserver passed as its last argument. On each method, @GET or @POST gives the
 * path and the dataType entity, and @NodeJS with a NodeJsDomain or @JavaApi marks which backend
 * the call belongs to. Arguments go either one by one under the key named in @Param, or all
 * together through an ArrayMap marked @MapParam. The interface holds no state, so the order in
 * which calls are issued is left to the callers.
 */
package com.pririvel.seller.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AfterSalesAuditDetailModel;
import com.pririvel.seller.model.AfterSalesAuditModel;
import com.pririvel.seller.model.AuditCountModel;
import com.pririvel.seller.model.BillDetailsModel;
import com.pririvel.seller.model.CancelOrderGoodsBean;
import com.pririvel.seller.model.CancelOrderUserModel;
import com.pririvel.seller.model.CapitalTipModel;
import com.pririvel.seller.model.CashInfoModel;
import com.pririvel.seller.model.ConfirmCancelValidateModel;
import com.pririvel.seller.model.ConfirmRefundValidateModel;
import com.pririvel.seller.model.FastAuditCountModel;
import com.pririvel.seller.model.MemberDiscountModel;
import com.pririvel.seller.model.MoneyDetailModel;
import com.pririvel.seller.model.NewBillDetailsModel;
import com.pririvel.seller.model.NewBillModel;
import com.pririvel.seller.model.NewSumBillModel;
import com.pririvel.seller.model.OrderTypesModel;
import com.pririvel.seller.model.PanActionPowerModel;
import com.pririvel.seller.model.PayDetailModel;
import com.pririvel.seller.model.PayOrderModel;
import com.pririvel.seller.model.PaySnModel;
import com.pririvel.seller.model.PrepareGoodsCancelAuditModel;
import com.pririvel.seller.model.RechargeRateModel;
import com.pririvel.seller.model.RechargesModel;
import com.pririvel.seller.model.RequestWithdrawalModel;
import com.pririvel.seller.model.SalesDataModel;
import com.pririvel.seller.model.SumBillModel;
import com.pririvel.seller.model.TakeGoodsDetailModel;
import com.pririvel.seller.model.TransRechargeModel;
import com.pririvel.seller.model.WithDrawModel;
import com.pririvel.seller.model.WithdrawExpectionModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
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
import java.util.List;

import static com.jalrator.android.framework.data.annotation.NodeJsDomain.NEW_Default;
import static com.jalrator.android.framework.data.annotation.NodeJsDomain.PHP_LARAVEL;

public interface BillMiners extends MinerFactory {
    /**
     * The amounts and the payment method are all Strings, sent under payAmount, freeAmount,
     * disAmount and payMeth. The result is read as RechargeEntity, which binds RechargesModel.
     */
    @POST(uri = "/api/seller/payment/recharge", dataType = RechargeEntity.class)
    @NodeJS(NEW_Default)
    DataMiner submitRecharge(@Param("payAmount") String payAmount, @Param("freeAmount") String freeAmount, @Param("disAmount") String disAmount, @Param("payMeth") String payMeth, DataMinerObserver observer);//原充值

    /**
     * Each nested entity only fixes BaseDataEntity's type argument. Java cannot write a class
     * literal such as BaseDataEntity<WithDrawModel>.class, so these subclasses are what dataType
     * names, and the bound type argument stays readable through reflection.
     */
    public static class WithDrawEntity extends BaseDataEntity<WithDrawModel> {
    }

    /**
     * Wraps a List of WithDrawModel rather than one model, and getWithDrawDetail reads its
     * response into it.
     */
    public static class WithDrawDetailEntity extends BaseDataEntity<List<WithDrawModel>> {
    }

    public static class PayOrderEntity extends BaseDataEntity<PayOrderModel> {
    }

    public static class PayDetailEntity extends BaseDataEntity<PayDetailModel> {
    }

    public static class MemberEntity extends BaseDataEntity<MemberDiscountModel> {
    }

    public static class SalesDataEntity extends BaseDataEntity<SalesDataModel> {
    }

    public static class RechargeEntity extends BaseDataEntity<RechargesModel> {
    }

    public static class RechargeExpectionEntity extends BaseDataEntity<RechargeRateModel> {
    }

    public static class RequestWithdrawalEntity extends BaseDataEntity<RequestWithdrawalModel> {
    }

    public static class WithdrawExpectionEntity extends BaseDataEntity<WithdrawExpectionModel> {
    }

    public static class MoneyDetailEntity extends BaseDataEntity<MoneyDetailModel> {
    }

    /**
     * The payload is a bare String rather than a model, and withdrawCash declares this as its
     * response type.
     */
    public static class WithDrawCashEntity extends BaseDataEntity<String> {
    }

    /**
     * Also a String payload, but used by requestAccountWithdrawal rather than withdrawCash.
     */
    public static class WithDrawNewEntity extends BaseDataEntity<String> {
    }

    public static class PaymentInfoEntity extends BaseDataEntity<PaySnModel> {
    }

    public static class BillDetailsEntity extends BaseDataEntity<BillDetailsModel> {
    }

    /**
     * Takes no arguments besides the observer and returns RequestWithdrawalEntity, not an entity
     * dedicated to cards.
     */
    @GET(uri = "/api/seller/payment/bankcard", dataType = RequestWithdrawalEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchBankCard(DataMinerObserver observer);

    /**
     * Paging is driven only by the int page and perPage values, which are sent together with the
     * String payOrderSn.
     */
    @GET(uri = "/api/seller/payment/payDetail", dataType = PayDetailEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchPayDetail(@Param("payOrderSn") String payOrderSn, @Param("page") int page, @Param("perPage") int perPage, DataMinerObserver observer);

    /**
     * Filters come in as a free-form ArrayMap, so the keys sent depend on the caller, and nothing
     * here checks them.
     */
    @GET(uri = "/api/seller/payment/bills", dataType = PayOrderEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchPayOrders(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    /**
     * Both values are Strings, so formatting an amount (for example "100" versus "100.00") is up
     * to the caller.
     */
    @GET(uri = "/api/seller/payment/getRechargeExpection", dataType = RechargeExpectionEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchRechargeExpection(@Param("payMeth") String payMeth, @Param("payAmount") String payAmount, DataMinerObserver observer);

    @GET(uri = "/api/seller/payment/getWithdrawExpection", dataType = WithdrawExpectionEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchWithdrawExpection(@Param("amount") String amount, DataMinerObserver observer);

    @GET(uri = "/api/seller/payment/billDetail", dataType = BillDetailsEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchBillDetail(@Param("payOrderSn") String payOrderSn, DataMinerObserver observer);

    public static class NewBillEntity extends BaseDataEntity<NewBillModel> {
    }

    public static class NewBillDetailsEntity extends BaseDataEntity<NewBillDetailsModel> {
    }

    public static class SumBillEntity extends BaseDataEntity<SumBillModel> {
    }

    /**
     * Takes no filter, unlike the detail calls below, which all take a date String.
     */
    @GET(uri = "/api/seller/payment/sumBill", dataType = SumBillEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchSumBill(DataMinerObserver observer);//账户汇总

    /**
     * Unlike fetchPayDetail's page numbers, this call takes lastTime and limit, and all three
     * arguments are passed as Strings.
     */
    @GET(uri = "/api/seller/payment/moneyDetail", dataType = MoneyDetailEntity.class)
    @NodeJS(NEW_Default)
    DataMiner getMoneyDetail(@Param("date") String date, @Param("lastTime") String lastTime, @Param("limit") String limit, DataMinerObserver observer);//资金明细

    /**
     * TakeGoodsDetailEntity is declared further down the interface, which is allowed because a
     * nested class can be referenced before its declaration.
     */
    @GET(uri = "/api/seller/payment/takeGoodsDetail", dataType = TakeGoodsDetailEntity.class)
    @NodeJS(NEW_Default)
    DataMiner getTakeGoodsDetail(@Param("date") String date, @Param("billType") String billType, DataMinerObserver observer);//拿货明细

    @GET(uri = "/api/seller/payment/withdrawDetail", dataType = WithDrawDetailEntity.class)
    @NodeJS(NEW_Default)
    DataMiner getWithDrawDetail(@Param("date") String date, DataMinerObserver observer);//提现明细

    /**
     * Returns NewSumBillEntity, while fetchSumBill returns SumBillEntity, so the two summary calls
     * parse into different models.
     */
    @GET(uri = "/api/seller/payment/balance", dataType = NewSumBillEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchBalance(DataMinerObserver observer);

    public static class NewSumBillEntity extends BaseDataEntity<NewSumBillModel> {
    }

    public static class CapitalTipEntity extends BaseDataEntity<CapitalTipModel> {
    }

    /**
     * Marked with the NODE_JS_ORI domain instead of NEW_Default, and its path lacks the
     * /api/seller prefix.
     */
    @GET(uri = "/seller/capital/tip", dataType = CapitalTipEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    DataMiner fetchCapitalTip(DataMinerObserver observer);

    /**
     * Mixes String filters (capital_class, capital_type, create_time) with int limit and page
     * values, and the list comes back as NewBillEntity, which binds NewBillModel.
     */
    @GET(uri = "/seller/capital/log/list", dataType = NewBillEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    DataMiner fetchCapitalLogs(@Param("capital_class") String capitalClass, @Param("capital_type") String capitalType,
                               @Param("create_time") String createTime, @Param("limit") int limit, @Param("page") int page, DataMinerObserver observer);

    /**
     * These four audit entities wrap an ArrayList of models, while FastAuditCountModelEntity after
     * them binds a single model.
     */
    public static class AfterSalesAuditDetailEntity extends BaseDataEntity<ArrayList<AfterSalesAuditDetailModel>> {
    }

    public static class PrepareGoodsCancelAuditEntity extends BaseDataEntity<ArrayList<PrepareGoodsCancelAuditModel>> {
    }

    public static class AfterSalesAuditEntity extends BaseDataEntity<ArrayList<AfterSalesAuditModel>> {
    }

    public static class AuditCountModelEntity extends BaseDataEntity<ArrayList<AuditCountModel>> {
    }

    public static class FastAuditCountModelEntity extends BaseDataEntity<FastAuditCountModel> {
    }

    @GET(uri = "/api/seller/audit/cancelList", dataType = PrepareGoodsCancelAuditEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchCancelAuditList(DataMinerObserver observer);

    @GET(uri = "/api/seller/audit/refundList", dataType = AfterSalesAuditEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchRefundAuditList(DataMinerObserver observer);

    /**
     * Uses the raw BaseDataEntity as its dataType, so no model type is bound to the response
     * payload.
     */
    @NodeJS(NEW_Default)
    @POST(uri = "/api/seller/audit/rejectCancelPrepear", dataType = BaseDataEntity.class)
    DataMiner rejectCancelPrepare(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    /**
     * The counts arrive as an ArrayList of AuditCountModel, through AuditCountModelEntity.
     */
    @GET(uri = "/api/seller/audit/auditCount", dataType = AuditCountModelEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchAuditCount(DataMinerObserver observer);

    /**
     * Like rejectCancelPrepare, this call takes a free-form map and binds no model to its
     * response.
     */
    @NodeJS(NEW_Default)
    @POST(uri = "/api/seller/audit/rejectRefund", dataType = BaseDataEntity.class)
    DataMiner rejectRefund(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/agreeBatch", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner agreeTakeGoodsBatch(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    /**
     * Uses the same backend marker, content type and unbound response type as agreeTakeGoodsBatch,
     * and only the path differs.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/refuseBatch", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner refuseTakeGoodsBatch(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    @POST(uri = "/zjf-wms/storeappcancelstore/agree", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner agreeCancelOrder(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    @POST(uri = "/zjf-wms/storeapprefundgoods/agree", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner agreeRefundGoods(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    public static class ConfirmRefundValidateEntity extends BaseDataEntity<ArrayList<ConfirmRefundValidateModel>> {
    }

    public static class ConfirmCancelValidateEntity extends BaseDataEntity<ArrayList<ConfirmCancelValidateModel>> {
    }

    public static class CancelOrderGoodsListEntity extends BaseDataEntity<ArrayList<CancelOrderGoodsBean>> {
    }

    public static class CancelOrderUserListEntity extends BaseDataEntity<ArrayList<CancelOrderUserModel>> {
    }

    public static class TransRechargeEntity extends BaseDataEntity<TransRechargeModel> {
    }

    /**
     * scene is sent as an int, and the types come back as an ArrayList of OrderTypesModel.
     */
    @GET(uri = "/api/seller/payment/orderTransTypes", dataType = OrderTypesEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchOrderTransTypes(@Param("scene") int scene, DataMinerObserver observer);

    /**
     * The path starts with /v1 instead of /api/seller, yet the call is still marked NEW_Default.
     */
    @GET(uri = "/v1/payment/helper/transRecharge", dataType = TransRechargeEntity.class)
    @NodeJS(NEW_Default)
    DataMiner fetchTransRecharge(DataMinerObserver observer);

    public static class OrderTypesEntity extends BaseDataEntity<ArrayList<OrderTypesModel>> {
    }

    public static class TakeGoodsDetailEntity extends BaseDataEntity<TakeGoodsDetailModel> {
    }

    public static class CashInfoEntity extends BaseDataEntity<CashInfoModel> {
    }

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @GET(uri = "/v1/cash/common/information", dataType = CashInfoEntity.class)
    DataMiner fetchCashInfo(DataMinerObserver observer);

    /**
     * The types are mixed: amount is a String, freeAmount a float, and account_type a boxed
     * Integer, so only account_type can be passed as null.
     */
    @NodeJS(NodeJsDomain.PHP_LARAVEL)
    @POST(uri = "/account_pan/account_withdrawal", dataType = WithDrawNewEntity.class)
    DataMiner requestAccountWithdrawal(@Param("amount") String amount, @Param("freeAmount") float freeAmount,
                                       @Param("paypwd") String paypwd, @Param("account_type") Integer account_type, DataMinerObserver observer);


    /**
     * amount is a double here, whereas requestAccountWithdrawal takes it as a String. The bank
     * fields, code and payPassword are all sent as separate params.
     */
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/v1/cash/withdrawcash", dataType = WithDrawCashEntity.class)
    DataMiner withdrawCash(@Param("backName") String backName,
                           @Param("bankNo") String bankNo,
                           @Param("bankUser") String bankUser,
                           @Param("amount") double amount,
                           @Param("code") String code,
                           @Param("payPassword") String payPassword,
                           DataMinerObserver observer);//请求提现

    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    @POST(uri = "/v1/payment/recharge", dataType = PaymentInfoEntity.class)
    DataMiner createPaymentRecharge(@Param("rc_pirce") String rc_price,
                                    DataMinerObserver observer);//充值

    /**
     * Both moneyView calls post a JSON map and return a list. This one reads
     * ConfirmCancelValidateModel, and fetchConfirmRefundValidate reads ConfirmRefundValidateModel.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/storeappcancelstore/moneyView", dataType = ConfirmCancelValidateEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner fetchConfirmCancelValidate(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-wms/storeapprefundgoods/moneyView", dataType = ConfirmRefundValidateEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner fetchConfirmRefundValidate(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);

    /**
     * A GET that still takes its arguments as an ArrayMap, and it is served under PHP_LARAVEL like
     * requestAccountWithdrawal.
     */
    @GET(uri = "/account_pan/pan_action_power", dataType = PanActionPowerEntity.class)
    @NodeJS(PHP_LARAVEL)
    DataMiner fetchPanActionPower(@MapParam ArrayMap<String, Object> params, DataMinerObserver observer);//银行账户

    /**
     * The storeId argument is sent under the key supplierId, while fetchCancelOrderGoodsList sends
     * its own storeId under storeId.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/applyCancelListItem", dataType = CancelOrderGoodsListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner applyCancelListItem(@Param("supplierId") String storeId, @Param("uuid") long uuid, DataMinerObserver observer);

    /**
     * Reads into the same CancelOrderGoodsListEntity as applyCancelListItem, but by GET and
     * without a JSON contentType.
     */
    @GET(uri = "/zjf-wms/storeappcancelstore/v2/goodsList", dataType = CancelOrderGoodsListEntity.class)
    @JavaApi
    DataMiner fetchCancelOrderGoodsList(@Param("storeId") String storeId, @Param("uuid") long uuid, DataMinerObserver observer);

    @GET(uri = "/zjf-wms/storeappcancelstore/v2/userList", dataType = CancelOrderUserListEntity.class)
    @JavaApi
    DataMiner fetchCancelOrderUserList(@Param("storeId") String storeId, DataMinerObserver observer);

    /**
     * Declared last, but already referenced by fetchPanActionPower above.
     */
    public static class PanActionPowerEntity extends BaseDataEntity<PanActionPowerModel> {
    }
}
