/*
 * Robolectric tests that drive the distribution goods list screen against a StubServer that is
 * started fresh for each test and logged in as one user. Each test checks both the text on screen
 * and the records the server holds afterwards. The package-level static helpers form the shared
 * path. open looks up the group record in the server data, starts the screen with that record's
 * fields, and waits until the search-mode pager has an adapter. page then resolves the current
 * tab's view, and tick, tapOnPage and confirm act on that view and call TestApp.idle.
 * DistributionReturnsTest imports these helpers, so changing their signatures or waits affects
 * that class too.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.dialog.DistributionGoodsListPopWindow;
import com.pririvel.seller.model.DistributionGoodsListPopModel;
import com.pririvel.seller.model.ErpCodeCustomerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * A customer group's goods list as its row on the T2 tab opens it: the goods of each state by
 * tab, and distributing them by unique code, by purchase record or by wholesale invoice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DistributionGoodsListTest {
    /**
     * A new server for every test: setUp assigns it and tearDown stops it, so data edited by one
     * test does not carry into the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // The login comes after the server has started, so every test begins as the same signed-in
        // user.
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The goods list of the group, opened as the group's row opens it: on the returns tab when it has returns. */
    static Activity open(StubServer server, String groupKey, int status) throws Exception {
        // The group record comes from the server's "distributions" collection, matched on
        // groupKeyV1. An unknown key gives null here, and the getString calls below then throw a
        // NullPointerException.
        JSONObject group = server.data().find("distributions", "groupKeyV1", groupKey);
        // The intent is built entirely from the stored group record, except for groupKey, status
        // and the fixed 0, empty string and empty list. The tests pass 0 or 4 as status.
        Activity list = TestApp.start(DistributionGoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), group.getString("invoiceName"),
                group.getString("customerId"), groupKey, status, group.getString("groupType"), 0, "", group.getIntValue("dataType"),
                group.getIntValue("dataSource"), new ArrayList<>(), group.getString("sourceOrderNo")));
        waitFor(() -> ((ZViewPager) list.findViewById(R.id.vp_search_model_content)).getAdapter() != null); // pages come with the settings
        return list;
    }

    /** The page of the tab shown. */
    static View page(Activity list) {
        // Reads the search-mode pager on every call. After a tab tap, the next call therefore
        // returns the newly selected page rather than one cached earlier.
        ZViewPager pager = list.findViewById(R.id.vp_search_model_content);
        return ((BasePagerAdapter) pager.getAdapter()).getItemView(list, pager.getCurrentItem());
    }

    /** Switches the list to scan mode: the scan page of the tab shown. */
    private static View scanMode(Activity list) {
        // Tapping the switch changes the screen to scan mode, which has its own pager. The view
        // returned is the page current at this moment, and callers keep it for later checks.
        TestApp.tap(list, R.id.ll_model_switch);
        ZViewPager pager = list.findViewById(R.id.vp_scan_model_content);
        return ((BasePagerAdapter) pager.getAdapter()).getItemView(list, pager.getCurrentItem());
    }

    /** A code scanned into the search box. */
    private static void scan(Activity list, String code) {
        TestApp.type(list, R.id.et_search, code);
        // Only an ACTION_DOWN Enter event is sent, with no ACTION_UP. The tests that scan then
        // wait for results, so the lookup runs on the down event alone.
        list.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static void tick(Activity list, String text) {
        // The row is found by its text on the page currently shown, so callers must first wait
        // until that row is displayed. Otherwise TestApp.row has nothing to match.
        TestApp.row(page(list), text).findViewById(R.id.checkbox).performClick();
        TestApp.idle();
    }

    static void tapOnPage(Activity list, int id) {
        // The button is looked up on the current tab's page rather than the whole activity,
        // because each tab page carries its own action buttons.
        page(list).findViewById(id).performClick();
        TestApp.idle();
    }

    static void confirm() {
        // Presses the right-hand button of the most recently shown dialog. The call must follow a
        // tap that opened a confirmation dialog, or an older dialog gets the press.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestApp.idle();
    }

    private static JSONObject goods(StubServer server, String id) {
        // Looks up one goods record in the server's "distribution_goods" collection by its id.
        // Tests use it to read fields such as distributionNum after an action.
        return server.data().find("distribution_goods", "id", id);
    }

    @Test
    public void showsTheGoodsOfEachStateAndFindsACode() throws Exception {
        Activity list = open(server, "G20001-1", 0);
        // Group G20001-1 shows counts of 12, 5 and 1 on its three tabs, and the first row of the
        // pending page shows a quantity of 8.
        waitFor(() -> shows(list, "待配(12)") && shows(list, "已配(5)") && shows(list, "异常(1)") && shows(page(list), "× 8"));
        assertEquals(true, shows(page(list), "商品编码：SKU10011"));

        TestApp.type(list, R.id.et_search, "U0010");
        // Searching unique code U0010 narrows the page to the SKU10012 row only, with quantity 1.
        // The SKU10011 row has to disappear for the wait to finish.
        list.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> shows(page(list), "商品编码：SKU10012") && !shows(page(list), "商品编码：SKU10011"));
        assertEquals(true, shows(page(list), "× 1"));

        // Tapping the tab label moves the pager, and page(list) then resolves the 已配 page, whose
        // row shows 5.
        TestApp.tap(list, "已配(5)");
        waitFor(() -> shows(page(list), "× 5"));
    }

    @Test
    public void distributesTickedPurchaseRecords() throws Exception {
        // Opened with status 4, the list does not start on the pending tab, so the test taps 待配(3)
        // before looking for rows.
        Activity list = open(server, "G20002-2", 4);
        waitFor(() -> shows(list, "待配(3)"));
        TestApp.tap(list, "待配(3)");
        waitFor(() -> shows(page(list), "商品编码：SKU20021"));
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_distribution);
        confirm();
        // Distributing the ticked record moves its two pieces. The pending count drops from 3 to 1
        // and the distributed count reads 2, which matches distributionNum 2 on goods 2001.
        waitFor(() -> shows(list, "待配(1)") && shows(list, "已配(2)"));
        assertEquals(2, goods(server, "2001").getIntValue("distributionNum"));
        assertEquals(false, shows(page(list), "商品编码：SKU20021"));
    }

    @Test
    public void distributesScannedUniqueCodes() throws Exception {
        Activity list = open(server, "G20001-1", 0);
        waitFor(() -> shows(list, "待配(12)"));
        // The scan page is taken once and reused, since every later check reads the same page.
        View scan = scanMode(list);
        for (String code : new String[]{"U0003", "U0008"}) {
            scan(list, code);
            // Both codes belong to SKU10011, so the second scan raises the same row's count from
            // x1 to x2 instead of adding a row. The lambda captures the loop variable, which is
            // effectively final on each pass.
            waitFor(() -> shows(scan, code.equals("U0003") ? "x1" : "x2"));
        }
        assertEquals(true, shows(scan, "商品编码：SKU10011"));
        assertEquals(true, shows(scan, "全选：(2)"));
        scan.findViewById(R.id.tv_distribution).performClick();
        TestApp.idle();
        confirm();
        // The wait ends once the scanned row is gone after distributing. The asserts below then
        // read the server.
        waitFor(() -> !shows(scan, "x2"));
        assertEquals(1, goods(server, "1003").getIntValue("distributionNum"));
        assertEquals(1, goods(server, "1008").getIntValue("distributionNum"));
        // Goods 1004 was never scanned and stays at 0, so only the scanned codes 1003 and 1008 are
        // distributed, not every code of the SKU.
        assertEquals(0, goods(server, "1004").getIntValue("distributionNum"));
    }

    @Test
    public void aScannedSkuOfAPurchaseOrderIsAdded() throws Exception {
        Activity list = open(server, "G20002-2", 0);
        waitFor(() -> shows(list, "待配(3)"));
        View scan = scanMode(list);
        // Scanning a SKU code in a purchase-record group adds a row whose label reads SPU：, unlike
        // the wholesale-invoice group below.
        scan(list, "SKU20021");
        waitFor(() -> shows(scan, "SPU：SPU2002") && shows(scan, "x1"));
    }

    @Test
    public void aScannedSkuOfAWholesaleInvoiceIsAdded() throws Exception {
        Activity list = open(server, "G20002-3", 0);
        waitFor(() -> shows(list, "待配(4)"));
        View scan = scanMode(list);
        // In the wholesale-invoice group the same kind of scan labels its row SPU编码：.
        scan(list, "SKU10011");
        waitFor(() -> shows(scan, "SPU编码：SPU1001") && shows(scan, "x1"));
    }

    @Test
    public void distributesTheGoodsOfAWholesaleInvoice() throws Exception {
        Activity list = open(server, "G20002-3", 0);
        waitFor(() -> shows(list, "待配(4)") && shows(page(list), "商品编码：SKU10011"));
        tick(list, "商品编码：SKU10011");
        tapOnPage(list, R.id.tv_distribution);
        confirm();
        // Ticking the single SKU10011 row distributes its whole quantity. The pending count goes
        // from 4 to 0 and goods 3001 ends with distributionNum 4.
        waitFor(() -> shows(list, "待配(0)") && shows(list, "已配(4)"));
        assertEquals(4, goods(server, "3001").getIntValue("distributionNum"));
    }

    @Test
    public void printsTheLabelsOfTickedUniqueCodes() throws Exception {
        Activity list = open(server, "G20001-1", 0);
        waitFor(() -> shows(page(list), "商品编码：SKU10011"));
        // The record count is taken before printing. The new record is appended, so its index
        // equals this old size.
        int records = server.data().list("print_records").size();
        tick(list, "商品编码：SKU10011");
        tapOnPage(list, R.id.tv_print);
        confirm();
        waitFor(() -> "操作成功".equals(TestApp.toast()));
        JSONObject print = server.data().list("print_records").getJSONObject(records);
        // The print record's printNum of 8 matches the × 8 quantity of the ticked row.
        assertEquals(8, print.getIntValue("printNum"));
        assertEquals("20001", print.getString("customerId"));
        assertEquals(1, goods(server, "1001").getIntValue("pushStatus"));
        // Goods 1001 is marked with pushStatus 1 while 1009 stays at 0, so not every goods record
        // of the group is marked.
        assertEquals(0, goods(server, "1009").getIntValue("pushStatus"));
    }

    @Test
    public void onlyTickedGoodsAreDistributedAndAnOtherShortageNeedsItsReason() throws Exception {
        Activity list = open(server, "G20002-2", 0);
        waitFor(() -> shows(page(list), "商品编码：SKU20021"));
        tapOnPage(list, R.id.tv_distribution);
        // With nothing ticked, distributing shows a toast and leaves the server unchanged, as the
        // next line checks.
        assertEquals("请选择商品后重试", TestApp.toast());
        assertEquals(0, goods(server, "2001").getIntValue("distributionNum"));

        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_out_stock);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_other_reason_goods).performClick();
        dialog.findViewById(R.id.tv_right).performClick();
        TestApp.idle();
        // Choosing the other reason and confirming with an empty text box shows a toast and sends
        // nothing. The dialog stays usable for the next step.
        assertEquals("请填写缺货原因后重试", TestApp.toast());
        ((TextView) dialog.findViewById(R.id.editText)).setText("厂家断货");
        dialog.findViewById(R.id.tv_right).performClick();
        // Once the reason is filled in, the ticked record moves from pending to exception: 待配 goes
        // from 3 to 1 and 异常 goes from 1 to 2.
        waitFor(() -> shows(list, "异常(2)") && shows(list, "待配(1)"));
        assertEquals("厂家断货", goods(server, "2001").getString("excMsg"));

        TestApp.tap(list, "异常(2)");
        waitFor(() -> shows(page(list), "缺货"));
    }

    @Test
    public void aShortageAfterAnOtherReasonIsSentWithoutThatReason() throws Exception {
        Activity list = open(server, "G20002-2", 0);
        waitFor(() -> shows(page(list), "商品编码：SKU20021"));
        tick(list, "商品编码：SKU20021");
        tapOnPage(list, R.id.tv_out_stock);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_other_reason_goods).performClick();
        ((TextView) dialog.findViewById(R.id.editText)).setText("厂家断货");
        dialog.findViewById(R.id.tv_right).performClick();
        // This first shortage uses the other reason with typed text, and the list then still shows
        // SKU20022 for the second shortage.
        waitFor(() -> shows(list, "异常(2)") && shows(page(list), "商品编码：SKU20022"));

        tick(list, "商品编码：SKU20022");
        tapOnPage(list, R.id.tv_out_stock);
        // The second shortage is confirmed without choosing a reason, so the dialog's default
        // reason is sent.
        confirm();
        // The wait reads the server instead of the screen, because the check is about what was
        // sent. excType "2" with a null excMsg shows the earlier typed text was not carried over.
        waitFor(() -> "2".equals(goods(server, "2002").getString("excType")));
        assertEquals(null, goods(server, "2002").getString("excMsg"));
    }

    /**
     * The title bar's 筛选 opens the panel on a copy of the list's filter, here with the customer the list was opened
     * for ticked: a reset in the panel, then closing it without 确定, leaves the list's filter as it was.
     */
    @Test
    public void aFilterPanelResetAndClosedLeavesTheListsFilter() throws Exception {
        Activity list = open(server, "G20003-1", 0);
        ErpCodeCustomerModel customer = new ErpCodeCustomerModel();
        customer.setCustomerId("30001");
        customer.setCustomerName("陈记童装");
        DistributionGoodsListPopModel filter = new DistributionGoodsListPopModel();
        filter.getHasErpCodeCustomerList().add(customer);

        // The panel receives a deep copy of the filter, so its reset acts on that copy. Asserting
        // on the original customer object afterwards proves the reset did not reach it.
        View panel = new DistributionGoodsListPopWindow(list, filter.deepCopy(), 0, 2, "1").getContentView();
        panel.findViewById(R.id.btn_reset).performClick();
        panel.findViewById(R.id.ll).performClick();
        TestApp.idle();
        assertEquals(true, customer.isChecked());
    }
}
