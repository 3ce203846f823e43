package com.jalrator.textile.common.h5;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.CommonWevView;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.tools.URLConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void loadsItsUrlAndItsBridgeOpensPushedPagesAndAnswersAlerts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        System.setProperty("seller.server", server.baseUrl());
        String url = URLConfig.getBaseUrl() + "index.html?navtype=0";
        assertTrue(url.startsWith(server.baseUrl()));
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, H5Activity.createIntent(app, url, "标题")).setup().get();

        CommonWevView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) webView.getView());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url + "&"));
        assertTrue(shadow.getLastLoadedUrl().contains("isfrom=androidapp"));

        IJSInterface bridge = (IJSInterface) shadow.getJavascriptInterface("control");
        bridge.pushpage("WebViewActivity", "phtml5url=" + Uri.encode(URLConfig.getBaseUrl() + "detail.html"));
        Intent pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(URLConfig.getBaseUrl() + "detail.html", pushed.getStringExtra("phtml5url"));

        bridge.pushpage("apphref://packagename.activity.ContainerActivity?fragment=x.Y");
        pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririvel.seller.activity.ContainerActivity", pushed.getComponent().getClassName());

        bridge.alertTip("alert1", "提示", "确定删除吗？", "取消", "确定");
        TestApp.idle();
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("javascript:onAlertClick('alert1','1')", shadow.getLastLoadedUrl());
        System.clearProperty("seller.server");
        server.stop();
    }
}
