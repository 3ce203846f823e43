/*
 * Runs a WeChat Pay payment and turns its outcome into a PayResult. onPayInfo stores the PayInfo,
 * registers the app id with the SDK, checks that the app is installed and supports the API, sends
 * a PayReq built from the payment code data, then subscribes to EventBus. A WxPayEvent makes
 * payResultDispose unsubscribe and pass its intent to the SDK, which calls back onResp; onResp
 * maps the response to success or failure, attaches the stored PayInfo and hands the result to
 * onPayResult.
 */
package com.pririvel.seller.user.pay.action;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pririvel.seller.user.R;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.PayInfo;
import com.pririvel.seller.user.pay.model.PayResult;
import com.pririvel.seller.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WxPayAction extends ZPayAction implements IWXAPIEventHandler {
    /**
     * Kept from onPayInfo so onResp can attach it to the result; it stays null until onPayInfo
     * runs.
     */
    private PayInfo payInfo;

    public WxPayAction(Activity context, PayEnum.PayType current, ZPayOrder zPayOrder, PayResultCallBack payResultListener) {
        super(context, current, zPayOrder, payResultListener);

    }

    /**
     * Created in onPayInfo and used again in payResultDispose, so an event cannot be handled
     * before onPayInfo has created it.
     */
    private IWXAPI wxApi;


    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Only ERR_OK counts as success; every other code, and a null response, gives PAY_FAILURE, and
     * the SDK's error text becomes the message only when a response exists.
     */
    @Override
    public void onResp(BaseResp res) {
        PayResult result = new PayResult();
        if(res != null) {
            result.setStatus(res.errCode == BaseResp.ErrCode.ERR_OK ? PayEnum.PayStatus.PAY_SUCCEED : PayEnum.PayStatus.PAY_FAILURE);
            result.setMsg(res.errStr);
        } else {
            result.setStatus(PayEnum.PayStatus.PAY_FAILURE);
        }

        result.setPayType(PayEnum.PayType.WX_PAY);
        result.setPayInfo(payInfo);
        onPayResult(result);
    }

    /**
     * Copies the payment code fields into a PayReq, turning the timestamp into its decimal string;
     * a missing appInfo falls back to the same literal ids used at registration. Returns null for
     * null input.
     */
    private PayReq buildPayReq(PayInfo.PaymentCodeInfo paymentCodeInfo) {
        if (paymentCodeInfo != null) {
            PayReq payReq = new PayReq();
            PayInfo.AppInfo appInfo = paymentCodeInfo.getAppInfo();
            payReq.appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid();//填移动应用(App)的 AppId，非公众号的 APPID
            payReq.partnerId = appInfo == null ? "YOUR_WX_PARTNER_ID" : appInfo.getPartnerid();//微信支付分配的商户号
            payReq.prepayId = paymentCodeInfo.getPrepayId();//微信返回的支付交易会话ID
            payReq.nonceStr = paymentCodeInfo.getNonceStr();
            payReq.timeStamp = String.valueOf(paymentCodeInfo.getTimeStamp());
            payReq.packageValue = paymentCodeInfo.getPackage();
            payReq.sign = paymentCodeInfo.getAppSignature();
            return payReq;
        }
        return null;
    }

    @Override
    public void onPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
        // A null payInfo ends here with no toast and no result callback.
        if (payInfo != null) {
            wxApi = WXAPIFactory.createWXAPI(activity, null);

            PayInfo.PaymentCodeInfo paymentCodeInfo = payInfo.getPaymentCodeInfo();
            if (paymentCodeInfo == null) {
                ToastUtil.showTextToast(activity, "无法支付：订单信息不完整或已经丢失");
                return;
            }
            PayInfo.AppInfo appInfo = paymentCodeInfo.getAppInfo();
            wxApi.registerApp(appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid());
            if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
                //正常调起支付
                PayReq payReq = buildPayReq(payInfo.getPaymentCodeInfo());
                wxApi.sendReq(payReq);
                // The subscription is made only after sendReq succeeds in being sent. If an earlier
                // startPay is still waiting for its event, the existing registration is reused.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } else {
                Toast.makeText(activity, R.string.wx_no_pay_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void payResultDispose(WxPayEvent event) {
        // Unregistering first means each registration consumes a single event; the next payment
        // registers again in onPayInfo.
        EventBus.getDefault().unregister(this);
        Intent intent = event.intent;
        wxApi.handleIntent(intent, this);
    }
}
