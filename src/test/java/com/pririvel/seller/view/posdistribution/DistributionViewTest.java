/*
 * Drives a DistributionView hosted in a plain activity and checks the screen, a toast, a started
 * intent or the stub server's stored records. Each test taps a customer tab, a row, or one of a
 * row's buttons. setUp fixes the order of steps: start the server, log in, attach the tab and call
 * onPageShow. It then waits for both a customer's row and its tab label with the count, and
 * finally for the outstanding answer. tearDown stops the server after each test.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.activity.ReceiveRecordUserTogetherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The T2 tab (配货) as the DistributionModule hosts it: the view made in an activity and shown as a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DistributionViewTest {
    private StubServer server;
    private Activity host;
    private DistributionView tab;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        tab = new DistributionView(host);
        host.setContentView(tab);
        // onPageShow is called before anything is waited for; the rows the tests use appear only
        // after it.
        tab.onPageShow();
        waitFor(() -> shows(host, "李记服装店") && shows(host, "李记服装店(12)"));
        // The tab's first list load can still be waiting for its answer, which would replace a narrower list.
        waitFor(TestApp::answered);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void aCustomerTabNarrowsTheListToThatCustomer() throws Exception {
        // The customer tab's label carries the count in parentheses, which tells it apart from the
        // row that shows the bare name.
        TestApp.row(host, "李记服装店(12)").performClick();
        // Narrowing shows as another customer's row disappearing, while the chosen customer's row
        // stays.
        waitFor(() -> !shows(host, "周氏批发"));
        assertEquals(true, shows(host, "李记服装店"));
    }

    @Test
    public void aUniqueCodeCustomersRowExpandsToItsSubCustomers() throws Exception {
        // The list is first narrowed to the unique-code customer. The wait for another customer to
        // vanish confirms the narrower list arrived before the expand button on its row is
        // pressed.
        TestApp.row(host, "阿峰代拿(3)").performClick();
        waitFor(() -> !shows(host, "李记服装店"));
        TestApp.row(host, "阿峰代拿").findViewById(R.id.tv_showRecycleView).performClick();
        waitFor(() -> shows(host, "陈记童装") && shows(host, "美美女装"));
    }

    @Test
    public void aRowsWarehouseBecomesTheCustomersDefault() throws Exception {
        TestApp.row(host, "李记服装店").findViewById(R.id.img_warehouse).performClick();
        // The warehouse choices open in a separate popup window, so the queue is run before
        // Rows.popupRow searches it.
        TestApp.idle();
        Rows.popupRow("门店仓").performClick();
        waitFor(() -> "修改成功".equals(TestApp.toast()));
        // The choice is checked in the server's stored distribution record, found by its group
        // key, not only on screen.
        assertEquals("门店仓", server.data().find("distributions", "groupKeyV1", "G20001-1").getString("warehouseName"));
    }

    @Test
    public void aRowsPhoneShowsTheCustomersContactNumbers() throws Exception {
        TestApp.row(host, "李记服装店").findViewById(R.id.img_phone).performClick();
        waitFor(() -> shows(Rows.popup(), "李记服装店：13900000001"));
    }

    @Test
    public void urgingACustomerSendsTheDeliveryWarning() throws Exception {
        TestApp.row(host, "李记服装店").findViewById(R.id.tv_I_need_to_deliver).performClick();
        waitFor(() -> "申请成功！请等待工作人员联系".equals(TestApp.toast()));
        // The request must leave a delivery_warnings record whose unloadingUuId is 20001.
        assertNotNull(server.data().find("delivery_warnings", "unloadingUuId", 20001));
    }

    @Test
    public void aRowOpensThatCustomersGoodsList() throws Exception {
        TestApp.row(host, "李记服装店").findViewById(R.id.ll).performClick();
        TestApp.idle();
        // The started intent is launched as a real activity so that its title view can be read.
        Activity goods = TestApp.start(shadowOf(host).getNextStartedActivity());
        assertEquals(DistributionGoodsListActivity.class, goods.getClass());
        assertEquals("李记服装店", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theCustomerFilterShowsACustomerWithoutAnInvoiceNameByItsErpAccount() throws Exception {
        // Removing invoiceName from the stored record and calling onPageShow again reloads the
        // tab. The customer label then falls back to the ERP account, still with the count of 12.
        server.data().find("distributions", "groupKeyV1", "G20001-1").remove("invoiceName");
        tab.onPageShow();
        waitFor(() -> shows(host, "KH001(12)"));
        TestApp.tap(host, R.id.img_custom);
        waitFor(() -> shows(Rows.popup(), "KH001(12)"));
    }

    @Test
    public void theReceiveRecordsOpenFromTheTab() throws Exception {
        TestApp.tap(host, R.id.tv_goods_record);
        // Only the target class of the started intent is checked; that activity is never launched.
        assertEquals(ReceiveRecordUserTogetherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
