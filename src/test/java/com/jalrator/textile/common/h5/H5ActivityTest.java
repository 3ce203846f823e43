package com.jalrator.textile.common.h5;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.config.ZUrlParamProvider;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.CommonWevView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void loadsItsUrlAndItsBridgeOpensPushedPages() {
        Application app = RuntimeEnvironment.getApplication();
        SettingManager.init(app);
        ZData.init(app, new ZUrlParamProvider());
        Router.registerByName("H5Activity", H5Activity.class);
        String url = "http://127.0.0.1:9/h5/index.html?navtype=0";
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, H5Activity.createIntent(app, url, "标题")).setup().get();

        CommonWevView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) webView.getView());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url + "&"));
        assertTrue(shadow.getLastLoadedUrl().contains("isfrom=androidapp"));

        IJSInterface bridge = (IJSInterface) shadow.getJavascriptInterface("control");
        bridge.pushpage("WebViewActivity", "phtml5url=" + Uri.encode("http://127.0.0.1:9/h5/detail.html"));
        Intent pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/h5/detail.html", pushed.getStringExtra("phtml5url"));

        bridge.pushpage("apphref://packagename.activity.ContainerActivity?fragment=x.Y");
        pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririvel.seller.activity.ContainerActivity", pushed.getComponent().getClassName());
    }
}
