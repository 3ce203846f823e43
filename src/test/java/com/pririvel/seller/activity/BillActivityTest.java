/*
 * Opens BillActivity the way a take-goods push does, with a new-task intent. It checks the balance
 * bills listed from the server's pan_pay_orders and one bill's detail with its goods rows. setUp
 * restamps every pay order with the current time before logging in.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

/**
 * The balance and offline bills that a take-goods push opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // Restamped to the current time, so the seeded orders count as recent on whatever day the
        // tests run.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < server.data().list("pan_pay_orders").size(); i++) {
            server.data().list("pan_pay_orders").getJSONObject(i).put("createTime", now);
        }
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void aTakeGoodsPushOpensTheBalanceBillsAndABillsGoods() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class);
        // The new-task flag matches a start from outside any activity, as happens when a push
        // opens the screen.
        push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity bills = TestApp.start(push);
        waitFor(() -> shows(bills, "拿货收款-张三"));
        assertTrue(shows(bills, "¥300.00"));

        tap(bills.getWindow().getDecorView(), "拿货收款-张三");
        // The row tap only records the detail's intent, which is then started here.
        Activity detail = TestApp.start(shadowOf(bills).getNextStartedActivity());
        waitFor(() -> shows(detail, "+300.00"));
        assertTrue(shows(detail, "5月拿货"));
        // The goods rows come a moment later.
        waitFor(() -> shows(detail, "纯棉T恤"));
    }

    @Test
    public void aBillWithoutACashStatusIsListed() throws Exception {
        // Removes the cash status from the first order; the bill must still be listed with its
        // +300.00 amount.
        server.data().list("pan_pay_orders").getJSONObject(0).remove("cashStatusName");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class);
        push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity bills = TestApp.start(push);
        waitFor(() -> shows(bills, "+300.00"));
    }
}
