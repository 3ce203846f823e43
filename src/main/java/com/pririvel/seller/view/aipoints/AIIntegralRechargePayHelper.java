/*
 * Runs a points recharge paid through Alipay or WeChat, then confirms the payment with the server.
 * loadPinganAccount fetches an account and then its fee rate; startRecharge requests a pay order
 * number, launches the payment with that account, and starts polling every second. Polling and the
 * confirm dialog's manual check share orderSn: a non-empty value means a payment is waiting to be
 * confirmed, and success, failure, cancel or release clears it. Network callbacks hop to the main
 * thread before touching fields, and each step stops once release has run or the context is gone.
 */
package com.pririvel.seller.view.aipoints;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.model.PayOrderSnModel;
import com.pririvel.seller.model.PinganModel;
import com.pririvel.seller.model.UnionRechargeRateModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.UnionPayMiners;
import com.pririvel.seller.tools.UnionpayManager;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Callers should run loadPinganAccount before startRecharge, because startRecharge needs the
 * account it loads. They should call release when the owning screen ends, so that polling and the
 * dialog stop.
 */
public class AIIntegralRechargePayHelper {

    /**
     * Called on the main thread, at most once per order number, because onPaymentSuccess clears
     * orderSn before notifying.
     */
    public interface OnRechargeResultListener {
        void onRechargeSuccess();
    }

    /**
     * Held weakly so pending callbacks and the status handler do not keep the context reachable;
     * once it is collected, isFinished reports true.
     */
    private final WeakReference<Context> contextRef;
    private OnRechargeResultListener listener;
    private PayEnum.PayType payType = PayEnum.PayType.WX_PAY;
    /**
     * Stays null until loadPinganAccount succeeds. Until then startRecharge returns without any
     * message, because it finds no account number.
     */
    private PinganModel pinganModel;
    /**
     * Null until the rate request succeeds; while it is null, calculateFee charges a fee of 0.
     */
    private UnionRechargeRateModel rateModel;
    /**
     * A non-empty value means a launched payment is awaiting confirmation; the polling, the manual
     * check and the success path all test it.
     */
    private String orderSn = "";
    private boolean destroyed;
    private final PaymentStatusHandler statusHandler = new PaymentStatusHandler(this);
    /**
     * Built lazily by showConfirmDialog and reused for the same order; startRecharge nulls it so
     * that the next order gets a new one.
     */
    private ZAlertDialog alertDialog;

    public AIIntegralRechargePayHelper(Context context, OnRechargeResultListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    /**
     * Step one of the setup chain: on success it stores the account and immediately requests that
     * account's fee rate. Errors are not handled here, so the rate is never fetched.
     */
    public void loadPinganAccount() {
        if (isFinished()) {
            return;
        }
        ZData.getFactory(UnionPayMiners.class).openPinganAccount("2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Results are applied on the main thread so that field writes line up with the
                // UI-side reads in startRecharge and calculateFee.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinished()) {
                            return;
                        }
                        UnionPayMiners.PinganEntity entity = (UnionPayMiners.PinganEntity) dataMiner.getData();
                        pinganModel = entity == null ? null : entity.getResponseData();
                        if (pinganModel != null) {
                            fetchRechargeRate(pinganModel);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The request wraps the account fields as a JSON string under the single key "data";
     * buildOrderParams uses the same shape.
     */
    private void fetchRechargeRate(PinganModel model) {
        if (isFinished()) {
            return;
        }
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>();
        SimpleArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("accountNo", model.getAccountNo());
        params.put("accountType", "2");
        paramsMap.put("data", ZJson.toJson(params));
        ZData.getFactory(PHPDistributionMiners.class).getUnionRechargeRate(paramsMap, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinished()) {
                            return;
                        }
                        // Dismissed on both success and error, so a loading dialog shown by the
                        // caller does not stay up.
                        LoadingDialog.dismiss();
                        PHPDistributionMiners.UnionRechargeRateEntity entity = (PHPDistributionMiners.UnionRechargeRateEntity) dataMiner.getData();
                        rateModel = entity == null ? null : entity.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                LoadingDialog.dismiss();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Rejects a non-positive amount or a missing pay type with a toast, then requests a new pay
     * order number asynchronously. The payment itself is launched only from that callback.
     */
    public void startRecharge(int amount) {
        if (isFinished()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (amount <= 0) {
            ToastUtil.showTextToastAsync(context, "请选择充值积分");
            return;
        }
        if (payType == null) {
            ToastUtil.showTextToastAsync(context, "请选择支付方式");
            return;
        }
        PinganModel model = pinganModel;
        String accountNo = model == null ? "" : model.getAccountNo();
        // An account that has not loaded yet ends the attempt with no message to the user.
        if (!StringUtil.isNotEmpty(accountNo)) {
            return;
        }
        // The whole-number amount gets two decimal places, so 100 is sent as 100.00.
        final BigDecimal points = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_UP);
        ArrayMap<String, Object> args = new ArrayMap<String, Object>();
        // The order-number request carries an empty payload under "data".
        args.put("data", "");
        final String finalAccountNo = accountNo;
        final int finalAmount = amount;
        ZData.getFactory(UnionPayMiners.class).queryPayOrderSn(args, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnionPayMiners.PayOrderSnEntity entity = (UnionPayMiners.PayOrderSnEntity) dataMiner.getData();
                final PayOrderSnModel model = entity == null ? null : entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        if (isFinished() || context == null) {
                            return;
                        }
                        if (model == null || !StringUtil.isNotEmpty(model.getPayOrderSn())) {
                            return;
                        }
                        orderSn = model.getPayOrderSn();
                        // Nulled so that the confirm dialog for this order is rebuilt with the
                        // hint that matches the current pay type.
                        alertDialog = null;
                        // Uses the same amount as the points figure. If the rate has not arrived
                        // yet, the fee is 0.
                        BigDecimal fee = BigDecimal.valueOf(calculateFee(finalAmount));
                        if (payType == PayEnum.PayType.ALI_PAY) {
                            UnionpayManager.getInstance().rechargeUnionPayAlt(context, finalAccountNo, orderSn, points, fee);
                        } else {
                            UnionpayManager.getInstance().rechargeWeChatAlt(context, finalAccountNo, orderSn, points, fee);
                        }
                        // Starts the one-second polling loop, which runs until the order is paid,
                        // cancelled or released.
                        delayStatusCheck();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

        }).setShowLoading(false).execute();
    }

    /**
     * A missing rate model or a rate of -1 gives no fee. Otherwise, for example, 1000 points at
     * 0.0055 gives 5.5, which is returned as 5.50.
     */
    private double calculateFee(int amount) {
        if (rateModel == null || rateModel.getWeChatOrAliPayRate() == -1) {
            return 0;
        }
        // Multiplied as decimals, so a product on a cent boundary is not rounded up one more cent.
        // Example: 333 points at rate 0.006 gives 1.998, which becomes 2.00.
        BigDecimal decimal = new BigDecimal(amount).multiply(BigDecimal.valueOf(rateModel.getWeChatOrAliPayRate()));
        return decimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * Shows the confirm dialog only when the caller passes true and an order is still pending;
     * with false it does nothing.
     */
    public void showPendingConfirm(boolean forceCloseMenu) {
        if (isFinished() || !forceCloseMenu) {
            return;
        }
        if (StringUtil.isNotEmpty(orderSn)) {
            showConfirmDialog();
        }
    }

    /**
     * Marks the helper finished so that any callbacks still queued exit early. It also drops
     * pending poll messages, the dialog and the listener.
     */
    public void release() {
        destroyed = true;
        orderSn = "";
        statusHandler.removeCallbacksAndMessages(null);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        listener = null;
    }

    /**
     * Posts a single message with what 1, one second out; the handler turns it into a
     * verifyPaymentStatus call, and that method schedules the next one.
     */
    private void delayStatusCheck() {
        if (isFinished()) {
            return;
        }
        statusHandler.sendEmptyMessageDelayed(1, 1000);
    }

    private void showConfirmDialog() {
        Context context = getContext();
        if (isFinished() || context == null) {
            return;
        }
        // An existing dialog is shown again as it is, keeping its text and listeners.
        if (alertDialog == null) {
            String hint = payType == PayEnum.PayType.ALI_PAY
                    ? "1.请在支付宝内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装支付宝，请点击“取消”按钮并选择其他充值方式充值"
                    : "1.请在微信内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装微信，请点击“取消”按钮并选择其他充值方式充值";
            alertDialog = ZAlertDialog.create(context)
                    .setTitle("充值确认")
                    .addText(hint)
                    .setOkText("已完成充值")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OK button runs a one-shot server check instead of waiting for
                            // the next poll.
                            queryPaymentStatus();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel abandons the order: polling stops, and the guards on orderSn
                            // block any further check.
                            orderSn = "";
                            statusHandler.removeCallbacksAndMessages(null);
                        }
                    });
        }
        alertDialog.show();
    }

    /**
     * The manual check runs once, from the dialog. Any answer other than status 3 clears the order
     * instead of retrying.
     */
    private void queryPaymentStatus() {
        if (isFinished() || !StringUtil.isNotEmpty(orderSn)) {
            return;
        }
        ArrayMap<String, Object> paramsMap = buildOrderParams();
        ZData.getFactory(UnionPayMiners.class).queryPaymentStatus(paramsMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Any server answer stops the background polling, so the two checks do not keep
                // running side by side.
                statusHandler.removeCallbacksAndMessages(null);
                UnionPayMiners.PaymentStatusEntity entity = (UnionPayMiners.PaymentStatusEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        if (isFinished() || context == null) {
                            return;
                        }
                        Integer status = entity == null ? null : entity.getResponseData();
                        // status 3 means the order has been paid
                        if (status != null && status == 3) {
                            onPaymentSuccess();
                        } else {
                            // Not paid yet: the order is dropped and the user is told to recharge
                            // again.
                            orderSn = "";
                            ToastUtil.showTextToastAsync(context, "未充值成功，请重新充值！");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed request also ends the pending order and stops the polling.
                orderSn = "";
                statusHandler.removeCallbacksAndMessages(null);
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * The background poll: any answer other than paid, and any request error, schedules another
     * check one second later.
     */
    private void verifyPaymentStatus() {
        if (isFinished() || !StringUtil.isNotEmpty(orderSn)) {
            return;
        }
        ArrayMap<String, Object> paramsMap = buildOrderParams();
        ZData.getFactory(UnionPayMiners.class).queryPaymentStatus(paramsMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnionPayMiners.PaymentStatusEntity entity = (UnionPayMiners.PaymentStatusEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinished()) {
                            return;
                        }
                        Integer status = entity == null ? null : entity.getResponseData();
                        if (status != null && status == 3) {
                            onPaymentSuccess();
                        } else {
                            // Still unpaid, so another check is scheduled; this repeats until
                            // success, cancel or release.
                            delayStatusCheck();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors do not end polling; the next attempt is scheduled in the same way as for
                // an unpaid answer.
                delayStatusCheck();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Reads the current orderSn. Callers check that it is non-empty before building the
     * parameters.
     */
    private ArrayMap<String, Object> buildOrderParams() {
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>();
        SimpleArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("payOrderSn", orderSn);
        paramsMap.put("data", ZJson.toJson(params));
        return paramsMap;
    }

    private void onPaymentSuccess() {
        // Polling and the manual check can both report success; the first one clears orderSn, so
        // the second returns here and the listener fires once.
        if (!StringUtil.isNotEmpty(orderSn)) {
            return;
        }
        orderSn = "";
        statusHandler.removeCallbacksAndMessages(null);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        Context context = getContext();
        if (context != null) {
            ToastUtil.showTextToastAsync(context, "充值成功");
        }
        if (listener != null) {
            listener.onRechargeSuccess();
        }
    }

    /**
     * Public, so callers can skip work after release or after the context is collected.
     */
    public boolean isFinished() {
        return destroyed || getContext() == null;
    }

    private Context getContext() {
        return contextRef.get();
    }

    // Re-checks the payment status each time a delayed message arrives
    private static class PaymentStatusHandler extends Handler {
        private final WeakReference<AIIntegralRechargePayHelper> helperRef;

        PaymentStatusHandler(AIIntegralRechargePayHelper helper) {
            // Bound to the main looper, so verifyPaymentStatus always starts on the main thread,
            // whichever thread queued the message.
            super(Looper.getMainLooper());
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            AIIntegralRechargePayHelper helper = helperRef.get();
            // Only message code 1 is acted on. A collected or finished helper ends the polling
            // chain because no new message is queued.
            if (helper == null || msg.what != 1 || helper.isFinished()) {
                return;
            }
            helper.verifyPaymentStatus();
        }
    }
}
