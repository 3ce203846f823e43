/*
 * Carries out a payment that a web page asks for. pay splits the pay URL's query string into
 * decoded parameters and makes sure the user is logged in, opening a login screen first when there
 * is no auth token. It then calls queryPayInfo, which asks the server for payment info. For
 * WeChat, handleWxPay builds a PayReq from the returned JSON, sends it and registers on EventBus.
 * payResultDispose then takes the WxPayEvent, unregisters and passes the intent to the SDK, which
 * calls onResp, and onResp reports to the callback given to pay.
 */
package com.jalrator.textile.common.h5;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.WxPayEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.H5PayMiners;
import com.jalrator.textile.common.tools.Generator;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * h5支付
 */

public class H5PayAction implements IWXAPIEventHandler {
    /**
     * activity serves the toasts, the login screen and the SDK; payCallBack is replaced by each
     * pay call; wxApi is created per WeChat payment and reused in payResultDispose.
     */
    private Activity activity;
    private H5PayCallBack payCallBack;
    private IWXAPI wxApi;

    public H5PayAction(Activity activity) {
        this.activity = activity;
    }

    private void queryPayInfo(final ArrayMap<String, String> params) {
        ToastUtil.showTextToastAsync(activity, "正在比对支付订单信息，请稍后");
        DataMiner dataMiner = ZData.getFactory(H5PayMiners.class).getPayInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final H5PayMiners.OldPayInfoEntity entity = (H5PayMiners.OldPayInfoEntity) dataMiner.getData();
                // The server result is moved onto the main thread before any payment starts; if
                // the response carries no payment info, nothing happens and the callback is never
                // called.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        H5PayInfo payInfo = entity.getResponseData();
                        if (payInfo != null) {
                            if (payInfo.isWxPay()) {//微信
                                handleWxPay(payInfo.getPaymentcode());
                            } else {//阿里支付
                                handleAliPay(payInfo.getPaymentcode());
                            }
                        }
                    }
                });
            }
        });
        dataMiner.execute();
    }

    private void handleAliPay(String orderInfo) {
    }

    private void handleWxPay(String orderInfo){
        // The payment code is a JSON string holding the WeChat request fields and the encrypted
        // appinfo.
        JSONObject codeInfo = ZJson.parseObject(orderInfo, JSONObject.class);
        if (codeInfo == null) {
            ToastUtil.showTextToast(activity, "无法支付：订单信息不完整或已经丢失");
            return;
        }
        // appinfo holds the RSA-encrypted app id and partner id; without them both fall back to the fixed strings
        JSONObject appInfo = null;
        try {
            appInfo = ZJson.parseObject(new String(RSAUtil.decrypt(codeInfo.getString("appinfo"))), JSONObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getString("appid");
        // The app is registered with the resolved app id before the install and API-support
        // checks.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(appId);
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = appInfo == null ? "YOUR_WX_PARTNER_ID" : appInfo.getString("partnerid");
            payReq.prepayId = codeInfo.getString("PrepayId");
            payReq.nonceStr = codeInfo.getString("NonceStr");
            payReq.timeStamp = codeInfo.getString("TimeStamp");
            payReq.packageValue = codeInfo.getString("package");
            payReq.sign = codeInfo.getString("AppSignature");
            wxApi.sendReq(payReq);
            // Registration comes after sending, so the result event is routed to payResultDispose;
            // when WeChat is missing nothing is registered and the callback gets no result.
            EventBus.getDefault().register(this);
        } else {
            ToastUtil.showResToast(activity, R.string.wx_no_pay_tips);
        }
    }

    private void notifyPayResult(boolean paySuccess, String error) {
        if (payCallBack != null) {
            payCallBack.onPayResult(paySuccess, error);
        }
    }

    public void pay(String payUrl,final H5PayCallBack payCallBack) {
        if (activity == null || StringUtil.isBlank(payUrl)) {
            return;
        }
        this.payCallBack = payCallBack;
        final ArrayMap<String, String> params = new ArrayMap<>();

        // 先分离参数部分
        String[] arr = payUrl.substring(payUrl.indexOf("?") + 1, payUrl.length()).split("[&]");
        for (int i = 0; i < arr.length; i++) {
            String item = arr[i];
            String[] kv = item.split("[=]", 2);
            params.put(URLDecoder.decode(kv[0]), kv.length > 1 ? URLDecoder.decode(kv[1]) : "");
        }

        String authToken = ZData.getAuthToken();
        if (StringUtil.isBlank(authToken)) {
            // The login result listener is attached only for a BaseActivity, and it continues to
            // queryPayInfo whatever result code comes back. For any other activity, login opens
            // but the payment does not resume.
            final int requestCode = Generator.next();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).addActivityResultListener(requestCode, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        queryPayInfo(params);
                    }
                });
            }
            Router.openByNameForResult(activity, "LoginActivity", requestCode);
        } else {
            queryPayInfo(params);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        boolean paySuccess = false;
        String errorInfo = "";
        if (resp != null) {
            // errCode 0 counts as success; a null response is reported as a failure with an empty
            // error.
            paySuccess = resp.errCode == 0;
            errorInfo = resp.errStr;
        }
        notifyPayResult(paySuccess, errorInfo);
    }

    @Subscribe
    public void payResultDispose(WxPayEvent event){
        // Unregistering first means each registration handles exactly one payment event.
        EventBus.getDefault().unregister(this);
        wxApi.handleIntent(event.intent, this);
    }
}
