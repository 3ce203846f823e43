/*
 * Drives the AI image screens under Robolectric against a StubServer that is started and logged
 * into before each test. The tests then read the server's data lists to check orders, tasks and
 * points. startRecharge opens the recharge page and launches an Alipay payment, and the test marks
 * the order paid by setting its status on the server itself. generatorWithReferences feeds picked
 * photos into the generator one at a time, so its button counts the images. The tests then tap
 * generate and compare the ai_tasks and ai_points records with what the library and recharge pages
 * show.
 */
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
 * AI image generation and AI points from the workbench's AI row: the store has no points until it
 * buys them, and points bought come only once the stand-in payment is marked paid (here, by the test); generating
 * takes the points for every image the app counts and fills the image library; without enough points nothing is
 * generated and recharging is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class AIJobsTest {
    /**
     * Set in setUp and stopped in tearDown, so each test runs against a server it started itself.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        // Granted before any screen opens, so picking reference images never stops at a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Starts the screen through TestApp with a plain explicit intent that carries no extras.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the generator with reference images picked from the phone and uploaded, one by one. */
    private Activity generatorWithReferences(int count) throws Exception {
        Activity generate = open(AIGenerateImageActivity.class);
        // i counts from 1 because the button shows the running total: after the second pick it
        // must read 立即生成（共计2张）.
        for (int i = 1; i <= count; i++) {
            waitFor(() -> shows(generate, "上传参考图"));
            tap(generate.getWindow().getDecorView(), "上传参考图");
            // The tap launches the picker for a result, and the shadow records that launch so its
            // request can be answered below.
            ShadowActivity.IntentForResult picker = shadowOf(generate).getNextStartedActivityForResult();
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shirt" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A few bytes so the picked file exists and is not empty; its contents are never
                // checked.
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
            }
            // Answers the picker's own recorded intent with the file's Uri, the way a gallery pick
            // returns one.
            shadowOf(generate).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            String button = "立即生成（共计" + i + "张）";
            // Waiting for the count to rise ensures each pick has landed before the next one
            // starts.
            waitFor(() -> shows(generate, button));
        }
        return generate;
    }

    /** Starts buying the points of an option on the recharge page, paying by Alipay; returns the page. */
    private Activity startRecharge(String option) throws Exception {
        Activity points = open(AIIntegralRechargeActivity.class);
        waitFor(() -> shows(points, option));
        // Looked up by type because the payment state lives in this view; its payHelper field is
        // read by reflection below.
        AIIntegralRechargeView page = TestApp.find(points.getWindow().getDecorView(), AIIntegralRechargeView.class);
        // the account it pays into has loaded (nothing on the page shows it)
        waitFor(() -> field(field(page, "payHelper"), "pinganModel") != null);
        tap(points.getWindow().getDecorView(), option);
        // Alipay is chosen before starting, so the activity launched next is the Alipay intent
        // that boughtPointsComeOnlyOnceThePaymentIsMade inspects.
        TestApp.tap(points, R.id.ll_ali_pay);
        TestApp.tap(points, R.id.tv_start_recharge);
        // Peek, not get, so the launched intent stays queued for the caller to take.
        waitFor(() -> shadowOf(points).peekNextStartedActivity() != null);
        return points;
    }

    @Test
    public void generatesAnImageForEachReferenceIntoTheLibraryAndThePointsRecords() throws Exception {
        startRecharge("10元");
        // Status 3 on the first order is what this test and the one below treat as paid; the
        // page's polling then answers with the 充值成功 toast.
        server.data().list("pan_union_orders").getJSONObject(0).put("status", 3);
        waitFor(() -> "充值成功".equals(TestApp.toast()));
        Activity generate = generatorWithReferences(2);
        TestApp.tap(generate, R.id.tv_generate);
        waitFor(() -> server.data().list("ai_tasks").size() == 1);
        // Worked: the 80 left plus the -20 shown below means 10元 bought 100 points, and the two
        // references took 20 of them.
        assertEquals(80, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));

        Activity library = open(AIGenerateImageLibraryActivity.class);
        waitFor(() -> shows(library, "AI生图") && shows(library, "2张结果图"));

        Activity points = open(AIIntegralRechargeActivity.class);
        // The points records list the deduction as -20 beside the remaining balance.
        waitFor(() -> shows(points, "80") && shows(points, "-20") && shows(points, "余额 80"));
    }

    @Test
    public void refusesToGenerateWithoutEnoughPointsAndOffersRecharge() throws Exception {
        // No recharge in this test, so the store starts and must stay at 0 points.
        Activity generate = generatorWithReferences(1);
        TestApp.tap(generate, R.id.tv_generate);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && showsIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "积分不足，请充值后重试"));
        // A refused generation creates no task, and the balance is left at 0 rather than going
        // negative.
        assertTrue(server.data().list("ai_tasks").isEmpty());
        assertEquals(0, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));
    }

    @Test
    public void boughtPointsComeOnlyOnceThePaymentIsMade() throws Exception {
        Activity points = startRecharge("50元");
        // startRecharge only peeked, so this takes the Alipay intent it left queued.
        Intent alipay = shadowOf(points).getNextStartedActivity();
        JSONObject order = server.data().list("pan_union_orders").getJSONObject(0);
        // The link ends with the server order's payOrderSn, which ties the launched payment to
        // that order.
        assertTrue(alipay.getDataString().startsWith("alipays://") && alipay.getDataString().endsWith("/pay/" + order.getString("payOrderSn")));
        assertEquals("6000102402", order.getString("accountNo"));
        // Sixty idle rounds give the page many polls while the order is still unpaid, and the
        // balance must stay 0 through all of them.
        for (int i = 0; i < 60; i++) {
            TestApp.idle(); // the page keeps asking whether the order is paid
        }
        assertEquals(0, server.data().find("ai_points", "store_id", "1024").getIntValue("points"));

        order.put("status", 3);
        waitFor(() -> "充值成功".equals(TestApp.toast()));
        // Worked: 50元 adds 600 points to a balance of 0, so the record reads +600 and the balance
        // reads 600.
        waitFor(() -> shows(points, "+600") && shows(points, "余额 600"));
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses. A missing field
     * fails the test with an AssertionError instead of a checked exception.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Thin wrapper that applies TestApp.shows to a view, here a dialog's decor view.
     */
    private static boolean showsIn(android.view.View view, String text) {
        return TestApp.shows(view, text);
    }
}
