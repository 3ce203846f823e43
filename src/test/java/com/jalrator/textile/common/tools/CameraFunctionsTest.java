/*
 * Tests two camera flows from an H5Activity that setUp opens after TestApp.start, a login and a
 * granted CAMERA permission. The photo search starts TakePhotoActivity through the page's bridge,
 * returns a temporary JPEG's file URI as its result, and waits until the StubServer has recorded
 * the upload. The scan starts CaptureActivity through ActivityFunction.requestScanCode, feeds it a
 * code and sends the capture activity's result back to the page, whose callback stores it. In both
 * flows the result reaches the page through receiveResult on its shadow, matched to the intent it
 * started.
 */
package com.jalrator.textile.common.tools;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.h5.IJSInterface;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.ui.CommonWevView;
import com.king.zxing.CaptureActivity;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.tools.URLConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The camera's jobs: searching by a photo asked for by an H5 page and scanning a code for a screen,
 * against the stand-in server; the photo and the code are handed to the camera screens by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFunctionsTest {
    /**
     * Fresh for each test; its data() store records what the app uploaded.
     */
    private StubServer server;
    /**
     * The page both tests work from, opened only after the login and the permission grant.
     */
    private H5Activity page;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        // Granted before any screen starts, so a CAMERA permission check in the app finds it
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page = (H5Activity) TestApp.start(H5Activity.createIntent(RuntimeEnvironment.getApplication(), URLConfig.getBaseUrl() + "goods.html", "商品"));
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void anH5PageSearchesByAPhotoItUploads() throws Exception {
        CommonWevView webView = page.findViewById(R.id.web_view);
        IJSInterface bridge = (IJSInterface) shadowOf((WebView) webView.getView()).getJavascriptInterface("control");
        // params_func names the job; searchbyimage leads to TakePhotoActivity, as asserted next.
        bridge.pushpage("apphref://functionActivity?params_func=searchbyimage");
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());

        File photo = File.createTempFile("photo", ".jpg");
        // The server is checked to store exactly these bytes, which shows the upload sends the
        // file unchanged.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), jpeg);
        // The result carries the photo under key.uri as a file URI string.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("key.uri", Uri.fromFile(photo).toString()));
        // The upload finishes on another thread, so the test polls until exactly one image has
        // been recorded.
        waitFor(() -> server.data().list("uploaded_images").size() == 1);
        JSONObject upload = server.data().list("uploaded_images").getJSONObject(0);
        // The recorded upload has op "search" and the file's bytes as its content.
        assertEquals("search", upload.getString("op"));
        assertArrayEquals(jpeg, (byte[]) upload.get("content"));
    }

    @Test
    public void aScreenGetsTheCodeTheCameraScans() throws Exception {
        // A one-element array lets the lambda store the result, since a local variable captured by
        // a lambda must be effectively final.
        String[] scanned = new String[1];
        // 100 is the request code; the callback reads SCAN_RESULT from the intent the scan
        // returns.
        ActivityFunction.requestScanCode(page, 100, (activity, requestCode, resultCode, data) -> scanned[0] = data.getStringExtra("SCAN_RESULT"));
        // Idled so any start posted to the main looper has happened before the queue is read.
        TestApp.idle();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Feeds the code to the capture screen, which sets it as its result; the shadow then
        // exposes that result code and intent.
        CaptureActivity.scanned("6901234567892");
        // Delivers the capture screen's result to the page, as it would arrive when the scan
        // screen finishes.
        shadowOf(page).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("6901234567892", scanned[0]);
    }
}
