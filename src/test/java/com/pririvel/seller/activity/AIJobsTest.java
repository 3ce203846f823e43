package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.view.aipoints.AIIntegralRechargeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * AI image generation (jobs 89, 90) and AI points (94) from the workbench's AI row: generating takes the store's
 * points and fills the image library; without enough points nothing is generated and recharging is offered; points
 * bought come only once the stand-in payment is marked paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AIJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the generator with one reference image picked from the phone and uploaded. */
    private Activity generatorWithAReference() throws Exception {
        Activity generate = open(AIGenerateImageActivity.class);
        waitFor(() -> shows(generate, "上传参考图"));
        tap(generate.getWindow().getDecorView(), "上传参考图");
        ShadowActivity.IntentForResult picker = shadowOf(generate).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shirt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        shadowOf(generate).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> shownWithId(generate.getWindow().getDecorView(), R.id.fl_upload_image));
        return generate;
    }

    @Test
    public void generatesFromAReferenceImageIntoTheLibraryAndThePointsRecords() throws Exception {
        Activity generate = generatorWithAReference();
        TestApp.tap(generate, R.id.tv_generate);
        waitFor(() -> server.data().list("ai_tasks").size() == 1);
        assertEquals(20, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));

        Activity library = open(AIGenerateImageLibraryActivity.class);
        waitFor(() -> shows(library, "AI生图") && shows(library, "1张结果图"));

        Activity points = open(AIIntegralRechargeActivity.class);
        waitFor(() -> shows(points, "20") && shows(points, "100") && shows(points, "10元"));
        waitFor(() -> shows(points, "-10") && shows(points, "余额 20"));
    }

    @Test
    public void refusesToGenerateWithoutEnoughPointsAndOffersRecharge() throws Exception {
        server.data().find("ai_points", "store_id", "1024").put("points", 5);
        Activity generate = generatorWithAReference();
        TestApp.tap(generate, R.id.tv_generate);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && showsIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "积分不足，请充值后重试"));
        assertTrue(server.data().list("ai_tasks").isEmpty());
        assertEquals(5, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));
    }

    @Test
    public void boughtPointsComeOnlyOnceThePaymentIsMade() throws Exception {
        Activity points = open(AIIntegralRechargeActivity.class);
        waitFor(() -> shows(points, "50元") && shows(points, "30"));
        AIIntegralRechargeView page = TestApp.find(points.getWindow().getDecorView(), AIIntegralRechargeView.class);
        // the account it pays into has loaded (nothing on the page shows it)
        waitFor(() -> field(field(page, "payHelper"), "pinganModel") != null);
        tap(points.getWindow().getDecorView(), "50元");
        TestApp.tap(points, R.id.ll_ali_pay);
        TestApp.tap(points, R.id.tv_start_recharge);
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        Intent alipay = shadowOf(points).getNextStartedActivity();
        JSONObject order = server.data().list("pan_union_orders").getJSONObject(0);
        assertTrue(alipay.getDataString().startsWith("alipays://") && alipay.getDataString().endsWith("/pay/" + order.getString("payOrderSn")));
        assertEquals("6000102402", order.getString("accountNo"));
        for (int i = 0; i < 60; i++) {
            TestApp.idle(); // the page keeps asking whether the order is paid
        }
        assertEquals(30, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));

        order.put("status", 3);
        waitFor(() -> "充值成功".equals(TestApp.toast()));
        waitFor(() -> shows(points, "630"));
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether a shown view of the tree has the id. */
    private static boolean shownWithId(android.view.View view, int id) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (view.getId() == id) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shownWithId(((android.view.ViewGroup) view).getChildAt(i), id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsIn(android.view.View view, String text) {
        return TestApp.shows(view, text);
    }
}
