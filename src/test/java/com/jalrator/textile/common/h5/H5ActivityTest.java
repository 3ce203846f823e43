/*
 * Drives H5Activity under Robolectric. It starts the activity with a URL built from URLConfig's
 * base URL, reads the URL the web view loaded through its ShadowWebView, and calls the JavaScript
 * bridge registered under "control" directly, as the page's script would. Activities the bridge
 * starts are read from the activity's shadow queue, so each call that starts one is followed by
 * one getNextStartedActivity that takes its intent. The first test points the app at its own
 * StubServer through the seller.server property. The second uses TestApp.start, which also resets
 * app-wide state, plus a loopback HTTP server that serves the shared picture.
 */
package com.jalrator.textile.common.h5;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.CommonWevView;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.tools.URLConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import stubserver.StubServer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void loadsItsUrlAndItsBridgeOpensPushedPagesAndAnswersAlerts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        // Set before URLConfig.getBaseUrl is read, so the base URL points at this server; the
        // assertion after the next line checks that it does.
        System.setProperty("seller.server", server.baseUrl());
        String url = URLConfig.getBaseUrl() + "index.html?navtype=0";
        assertTrue(url.startsWith(server.baseUrl()));
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, H5Activity.createIntent(app, url, "标题")).setup().get();

        CommonWevView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) webView.getView());
        // The loaded URL is the given one with parameters appended after "&", because the given
        // URL already has a query (navtype=0); the message argument shows the actual URL on
        // failure.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url + "&"));
        assertTrue(shadow.getLastLoadedUrl().contains("isfrom=androidapp"));

        // The bridge object the activity added to the web view under the name "control"; calling
        // it here makes the same call the page's script would.
        IJSInterface bridge = (IJSInterface) shadow.getJavascriptInterface("control");
        // The second argument is a query string with a URI-encoded value, and the assertions show
        // it arrives decoded as the phtml5url extra of a new H5Activity.
        bridge.pushpage("WebViewActivity", "phtml5url=" + Uri.encode(URLConfig.getBaseUrl() + "detail.html"));
        Intent pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(URLConfig.getBaseUrl() + "detail.html", pushed.getStringExtra("phtml5url"));
        // Query parameters on the page name, here ptitle, also become extras, alongside those from
        // the second argument.
        bridge.pushpage("WebViewActivity?ptitle=" + Uri.encode("详情"), "phtml5url=" + Uri.encode(URLConfig.getBaseUrl() + "detail.html"));
        pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals("详情", pushed.getStringExtra("ptitle"));
        assertEquals(URLConfig.getBaseUrl() + "detail.html", pushed.getStringExtra("phtml5url"));

        // A single apphref argument whose "packagename" prefix is replaced with the app's package,
        // com.pririvel.seller, as the asserted class name shows.
        bridge.pushpage("apphref://packagename.activity.ContainerActivity?fragment=x.Y");
        pushed = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririvel.seller.activity.ContainerActivity", pushed.getComponent().getClassName());

        // The first argument is an id that comes back to the page in the onAlertClick call; the
        // last two are the texts of the two buttons.
        bridge.alertTip("alert1", "提示", "确定删除吗？", "取消", "确定");
        // Runs the main looper so the dialog is shown before getLatestDialog looks it up.
        TestApp.idle();
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Tapping the confirming button answers the page by loading a javascript: URL with the
        // alert's id and "1".
        assertEquals("javascript:onAlertClick('alert1','1')", shadow.getLastLoadedUrl());
        // Cleared so later tests in the same JVM don't read this server's URL; this runs only when
        // every assertion above has passed.
        System.clearProperty("seller.server");
        server.stop();
    }

    @Test
    public void aPagesShareReachesWeChatsShareScreenWithItsPicture() throws Exception {
        StubServer server = TestApp.start();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n'};
        // Port 0 picks a free loopback port; this server serves the picture whose URL goes into
        // the share call, and its bytes are compared with the saved file below.
        HttpServer pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pictures.createContext("/spring.png", e -> {
            e.sendResponseHeaders(200, png.length);
            e.getResponseBody().write(png);
            e.close();
        });
        pictures.start();
        // a phone's storage, where the picture is kept: mounted, its public folders under its root
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Public directories sit directly under the storage root, so the saved picture's path is
        // its content URI path without the /external prefix, which the byte comparison relies on.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Application app = RuntimeEnvironment.getApplication();
        // Registers the share activity with the shadow package manager so an explicit intent for
        // it resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        String url = URLConfig.getBaseUrl() + "goods.html?isshare=1";
        H5Activity activity = (H5Activity) TestApp.start(H5Activity.createIntent(app, url, "新款"));
        IJSInterface bridge = (IJSInterface) shadowOf((WebView) ((CommonWevView) activity.findViewById(R.id.web_view)).getView()).getJavascriptInterface("control");

        bridge.shareWebForWechat(url, "春季新款", "纯棉圆领T恤上新", "http://" + pictures.getAddress().getHostString() + ":" + pictures.getAddress().getPort() + "/spring.png", "0");
        // The picture is downloaded off the main thread, so the test polls until a start is
        // queued; peek leaves the intent on the queue for the next line to take.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        assertEquals("春季新款", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // EXTRA_TEXT joins title, description and page URL with newlines.
        assertEquals("春季新款\n纯棉圆领T恤上新\n" + url, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM); // the provider's external-path root is the storage's
        assertTrue(picture.toString(), picture.toString().startsWith("content://com.pririvel.seller.provider/external/"));
        // Removes "/external" from the URI path to locate the file under the storage root, then
        // compares its bytes with the ones served.
        assertArrayEquals(png, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), picture.getPath().substring("/external".length())).toPath()));
        TestApp.tap(activity, R.id.iv_share); // the title bar's share button, which isshare=1 shows
        // Shared from the title bar, the text has the activity's title, an empty description line
        // and the page URL.
        assertEquals("新款\n\n" + url, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        pictures.stop(0);
        TestApp.stop(server);
    }
}
