/*
 * Drives the multi-account bill screen against the stub server, after logging in and setting every
 * stub bill's createTime to the current time. Each test starts the screen from a plain intent,
 * waits for an account name to show, taps that account and waits for its bill numbers. From there
 * one test opens a bill's detail screen and follows it to the member's tab, and one applies a type
 * in the quick-filter popup. setUp starts the server and tearDown stops it, so changes to its data
 * stay within one test.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import com.pririvel.seller.view.multiaccountbill.billlist.MultiAccountBillView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

/**
 * The multi-account bills, opened as the home tab opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiAccountBillTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // The bills were made this month, the month the list shows first.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The date pattern has no zone, so the time is written in the JVM's default time zone; the
        // list is fetched again on each pass through the loop.
        for (int i = 0; i < server.data().list("pan_bills").size(); i++) {
            server.data().list("pan_bills").getJSONObject(i).put("createTime", now);
        }
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void showsTheStoresAccountsAndTheBillsOfTheOneTapped() throws Exception {
        Activity bills = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MultiAccountBillActivity.class));
        waitFor(() -> shows(bills, "红鑫二店"));
        // 1286.50 is a figure the first screen is expected to show next to the accounts, before
        // any account is tapped.
        assertTrue(shows(bills, "1286.50"));

        tap(bills.getWindow().getDecorView(), "红鑫服饰");
        waitFor(() -> shows(bills, "T240512001"));
        assertTrue(shows(bills, "T240513002"));
        // The third bill number must stay absent, so tapping the account limits the list to that
        // account's bills.
        assertFalse(shows(bills, "T240514003"));
    }

    @Test
    public void aBillsDetailShowsItsGoods() throws Exception {
        Activity bills = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MultiAccountBillActivity.class));
        waitFor(() -> shows(bills, "红鑫服饰"));
        tap(bills.getWindow().getDecorView(), "红鑫服饰");
        waitFor(() -> shows(bills, "T240512001"));

        tap(bills.getWindow().getDecorView(), "T240512001");
        // Tapping a bill only records the started intent under Robolectric, so the test starts the
        // detail screen itself from that intent.
        Activity detail = TestApp.start(shadowOf(bills).getNextStartedActivity());
        waitFor(() -> shows(detail, "纯棉T恤(白色 L)"));
        assertTrue(shows(detail, "牛仔裤(蓝色 32)"));
        assertTrue(shows(detail, "余额支付/+520.00"));
        assertTrue(shows(detail, "商品编码：TX1001"));

        // the member's tab: the bill's one order card, with its goods
        tap(detail.getWindow().getDecorView(), "张三");
        waitFor(() -> shows(detail, "纯棉T恤") && shows(detail, "牛仔裤"));
    }

    @Test
    public void theQuickFilterKeepsTheBillsOfTheCheckedTypes() throws Exception {
        Activity bills = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MultiAccountBillActivity.class));
        waitFor(() -> shows(bills, "红鑫服饰"));
        tap(bills.getWindow().getDecorView(), "红鑫服饰");
        waitFor(() -> shows(bills, "T240512001"));
        // the quick filter's types come in their own request, which nothing on the page shows
        Field types = MultiAccountBillView.class.getDeclaredField("transTypeList");
        // setAccessible lets get read the field even though it is not public.
        types.setAccessible(true);
        MultiAccountBillView page = TestApp.find(bills.getWindow().getDecorView(), MultiAccountBillView.class);
        // Polls the field until the types request has filled it, so the filter is opened only
        // after the types have arrived.
        waitFor(() -> {
            try {
                return types.get(page) != null;
            } catch (IllegalAccessException e) {
                // Turns a reflection failure into a test failure.
                throw new AssertionError(e);
            }
        });

        TestApp.tap(bills, R.id.ll_filtrate_type);
        // The filter opens in a PopupWindow, read back as the latest popup the application showed.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter, "取消备货");
        filter.findViewById(R.id.confirm_pop).performClick();
        // Both conditions are waited for together, since the bill list changes only after the
        // filter is confirmed.
        waitFor(() -> shows(bills, "T240513002") && !shows(bills, "T240512001"));
    }
}
