/*
 * Robolectric tests of the returns tab of the goods list. They reuse the open, page, tick,
 * tapOnPage and confirm helpers from DistributionGoodsListTest, with the same per-test server and
 * login. returns() opens group G20002-2 with status 4 and waits for two returns and the SKU20021
 * row, so each test starts from the same state. Tests then tick a row, tap a page button, answer a
 * dialog, and check the toast, the tab count and the distribution_after_sales record on the
 * server. The last test reaches the same list through the intent started by the refund-applicant
 * screen.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.DistributionGoodsListTest.confirm;
import static com.pririvel.seller.activity.DistributionGoodsListTest.open;
import static com.pririvel.seller.activity.DistributionGoodsListTest.page;
import static com.pririvel.seller.activity.DistributionGoodsListTest.tapOnPage;
import static com.pririvel.seller.activity.DistributionGoodsListTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A customer's returns on the returns tab of the goods list, and the customers with refunds to handle as
 * the home page lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DistributionReturnsTest {
    /**
     * A new server for every test, set in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    private JSONObject afterSale(String id) {
        // Looks up one return record in the server's "distribution_after_sales" collection by its
        // id. Its status, price and receipt fields are what the tests assert on.
        return server.data().find("distribution_after_sales", "id", id);
    }

    private Activity returns() throws Exception {
        // Status 4 opens the list on its returns tab. The wait covers both the tab count and the
        // first row, so callers can tick SKU20021 straight away.
        Activity list = open(server, "G20002-2", 4);
        waitFor(() -> shows(list, "退货(2)") && shows(page(list), "商品编码：SKU20021"));
        return list;
    }

    /** Finds a return by its code, as typed into the search box. */
    private static void search(Activity list, String code) {
        TestApp.type(list, R.id.et_search, code);
        list.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Unlike the scan helper in the goods-list test, this one idles after Enter. Callers then
        // only wait for the filtered rows.
        TestApp.idle();
    }

    private static void press(Dialog dialog, int id) {
        // Clicks a dialog button and idles, so a toast raised by validation can be read on the
        // very next line.
        dialog.findViewById(id).performClick();
        TestApp.idle();
    }

    @Test
    public void anAgreedReturnIsRefundedToTheBalance() throws Exception {
        Activity list = returns();
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_confirm);
        confirm();
        waitFor(() -> "退款成功".equals(TestApp.toast()) && shows(list, "退货(1)"));
        // An agreed return is refunded directly: the record becomes "refunded", the count goes
        // from 2 to 1 and the row leaves the page.
        assertEquals("refunded", afterSale("2101").getString("status"));
        assertEquals(false, shows(page(list), "商品编码：SKU20021"));
    }

    @Test
    public void aReturnPaidOnlineIsRefundedByCodeOnlyOnceTheCodeIsPaid() throws Exception {
        Activity list = returns();
        // Searching return code TH0002 leaves only the SKU20022 row, which belongs to the return
        // that is paid online.
        search(list, "TH0002");
        waitFor(() -> shows(page(list), "商品编码：SKU20022") && !shows(page(list), "商品编码：SKU20021"));
        tick(list, "商品编码：SKU20022");
        tapOnPage(list, R.id.tv_confirm);
        confirm();
        // The wait checks that tv_price exists before reading it, because the latest dialog may
        // still be the confirm dialog for a moment. The payment-code dialog shows 129.00.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null
                && "129.00".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString()));
        Dialog code = ShadowDialog.getLatestDialog();
        TestApp.idle();
        // While the code dialog is showing, the return stays "pending". The refund waits for
        // payment.
        assertEquals("pending", afterSale("2102").getString("status"));
        assertEquals(true, code.isShowing());

        JSONArray codes = server.data().list("pay_qrcodes");
        // The newest pay_qrcodes record is set to state 3. The test taps nothing afterwards, so
        // the screen must check the code again by itself to see the refund toast and close the
        // dialog.
        codes.getJSONObject(codes.size() - 1).put("state", 3);
        waitFor(() -> "退款成功".equals(TestApp.toast()) && !code.isShowing());
        waitFor(() -> shows(list, "退货(1)"));
        assertEquals(false, shows(page(list), "商品编码：SKU20022"));
    }

    @Test
    public void aRefundPriceIsAtLeastACentAndNoMoreThanWasPaid() throws Exception {
        Activity list = returns();
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_change_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog, R.id.tv_pos);
        // Confirming with an empty amount shows a toast and changes nothing.
        assertEquals("请先输入金额", TestApp.toast());

        press(dialog, R.id.check_box_under);
        ((TextView) dialog.findViewById(R.id.content)).setText("0");
        press(dialog, R.id.tv_pos);
        // In the lower-price direction an amount of 0 is refused, because the minimum accepted is
        // 0.01.
        assertEquals("下调的金额必须大于等于0.01", TestApp.toast());

        press(dialog, R.id.check_box_up);
        ((TextView) dialog.findViewById(R.id.content)).setText("1");
        press(dialog, R.id.tv_pos);
        // Raising the price by 1 would exceed the ¥129.00 paid, so the server value stays at
        // 129.0.
        waitFor(() -> "退款单价不能高于实付单价¥129.00".equals(TestApp.toast()));
        assertEquals(129.0, afterSale("2101").getDoubleValue("afterSalePrice"), 0);

        tapOnPage(list, R.id.tv_change_price);
        dialog = ShadowDialog.getLatestDialog();
        // A new dialog is opened, because the refused attempt is not reused.
        press(dialog, R.id.check_box_under);
        ((TextView) dialog.findViewById(R.id.content)).setText("9");
        press(dialog, R.id.tv_pos);
        waitFor(() -> shows(page(list), "¥ 120.00"));
        // Lowering by 9 gives 129.00 − 9 = 120.00, which shows on the page and is stored as
        // afterSalePrice.
        assertEquals(120.0, afterSale("2101").getDoubleValue("afterSalePrice"), 0);
    }

    @Test
    public void aRefundPriceOfALoneDecimalPointAsksForAnAmount() throws Exception {
        Activity list = returns();
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_change_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog, R.id.check_box_under);
        ((TextView) dialog.findViewById(R.id.content)).setText(".");
        press(dialog, R.id.tv_pos);
        // A lone decimal point counts as no amount and gets the same toast as an empty box.
        assertEquals("请先输入金额", TestApp.toast());
    }

    @Test
    public void aReturnIsRegisteredAsReceivedOnce() throws Exception {
        Activity list = returns();
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_receipt_registration);
        confirm();
        waitFor(() -> "收货登记成功".equals(TestApp.toast()));
        // After the confirmed registration, the record's isReceive is 1.
        assertEquals(1, afterSale("2101").getIntValue("isReceive"));

        Activity again = returns();
        tick(again, "商品编码：SKU20021");
        tapOnPage(again, R.id.tv_receipt_registration);
        // On a freshly opened list the same tap is refused with a toast before any confirm dialog,
        // so no confirm() follows.
        assertEquals("退货商品已全部收货，请勿重复操作", TestApp.toast());
    }

    @Test
    public void theRefundRequestsOfEachCustomerOpenItsReturns() throws Exception {
        Activity apply = TestApp.start(RefundmentApplyUserActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        // The applicant row shows ¥258.00 and a count of 2, which fits two returns at ¥129.00
        // each.
        waitFor(() -> shows(apply, "周氏批发") && shows(apply, "¥258.00"));
        assertEquals(true, shows(apply, "退款金额") && shows(apply, "2"));

        TestApp.row(apply, "周氏批发").performClick();
        // Robolectric only records the started intent, so the test launches it itself and checks
        // the list it opens.
        Intent goods = shadowOf(apply).getNextStartedActivity();
        assertNotNull(goods);
        Activity list = TestApp.start(goods);
        waitFor(() -> shows(list, "退货(2)") && shows(page(list), "商品编码：SKU20021"));
        // The list's title is the customer name from the tapped row.
        assertEquals("周氏批发", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }
}
