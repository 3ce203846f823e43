/*
 * Exercises H5Activity's functionPay bridge call against a StubServer that TestApp.start creates
 * before each test and TestApp.stop ends after it. Each test opens order.html in a new H5Activity
 * through page() and calls the bridge that bridge() returns. Outcomes are judged by started
 * activities, toasts and EventBus subscriptions, with waitFor wherever the answer depends on the
 * server's reply.
 */
package com.jalrator.textile.common.h5;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.eventbus.WxPayEvent;
import com.jalrator.textile.common.ui.CommonWevView;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.tools.URLConfig;
import com.pririvel.seller.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Paying from an H5 page: the page's bridge functionPay asks for a login first, then for the order's
 * pay parameters, against the stand-in server, and hands them to WeChat, whose answer reaches the page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PayTest {
    /**
     * Set in setUp and stopped in tearDown, so each test gets a fresh server and reset app state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * The object registered on the web view under "control", which the page's script would call.
     */
    private static IJSInterface bridge(H5Activity page) {
        CommonWevView webView = page.findViewById(R.id.web_view);
        return (IJSInterface) shadowOf((WebView) webView.getView()).getJavascriptInterface("control");
    }

    private static H5Activity page() throws Exception {
        return (H5Activity) TestApp.start(H5Activity.createIntent(RuntimeEnvironment.getApplication(), URLConfig.getBaseUrl() + "order.html", "订单"));
    }

    @Test
    public void aPageAsksForALoginThenForTheOrdersPayParametersAndHearsWeChatsAnswer() throws Exception {
        H5Activity page = page();
        // Nobody is logged in yet, because TestApp.start cleared the user, so the pay call starts
        // the login screen instead of requesting parameters.
        bridge(page).functionPay(URLConfig.getBaseUrl() + "pay?pay_sn=8000000001&payment_code=wxpay");
        TestApp.idle();
        assertEquals("com.pririvel.seller.user.activities.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        logIn("hongxin", "hx123456");
        // A package named com.tencent.mm is installed in the shadow package manager before the
        // second attempt, after which the asserted toast appears.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // A new page is opened because the first one sent the user to the login screen.
        page = page();
        bridge(page).functionPay(URLConfig.getBaseUrl() + "pay?pay_sn=8000000001&payment_code=wxpay");
        TestApp.idle();
        assertEquals("正在比对支付订单信息，请稍后", TestApp.toast());
        // Waits until something subscribes to WxPayEvent, so the payment answer delivered next has
        // a listener.
        waitFor(() -> EventBus.getDefault().hasSubscriberForEvent(WxPayEvent.class));
        // WeChat answers, through the app's WXPayEntryActivity, that nothing was paid
        TestApp.start(new Intent(page, WXPayEntryActivity.class).putExtra("_wxapi_baseresp_errcode", -2).putExtra("_wxapi_baseresp_errstr", "用户取消"));
        // The entry activity was started with error code -2, and the toast shows its errstr text.
        waitFor(() -> "用户取消".equals(TestApp.toast()));
        // Another order with the alipay code; the server's answer for it leads to the toast
        // awaited next.
        bridge(page).functionPay(URLConfig.getBaseUrl() + "pay?pay_sn=8000000002&payment_code=alipay");
        waitFor(() -> "订单已支付".equals(TestApp.toast()));
    }

    @Test
    public void aPayUrlWithAnEmptyParameterStillAsksForThePayParameters() throws Exception {
        logIn("hongxin", "hx123456");
        // The trailing coupon= has an empty value; the pay request is still made, as the toast
        // that follows the server's answer shows.
        bridge(page()).functionPay(URLConfig.getBaseUrl() + "pay?pay_sn=8000000002&payment_code=alipay&coupon=");
        waitFor(() -> "订单已支付".equals(TestApp.toast()));
    }
}
