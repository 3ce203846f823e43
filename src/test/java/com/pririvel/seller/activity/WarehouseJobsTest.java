/*
 * Drives the warehouse screens end to end against a StubServer that setUp starts and logs into
 * before each test and tearDown stops after it. Each test opens a screen directly and either feeds
 * it barcodes through the shared scan helper or taps through its dialogs and popups. It then reads
 * the results two ways: the text the screens show, polled with waitFor, and the rows the server
 * keeps, read with stock and the server's lists. The stock figures all follow one level: the
 * transfer's 118 after moving two and the check's −20 change after setting 100 both mean warehouse
 * 1 held 120 units of T001-WM before the test acted.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.find;
import static com.pririvel.seller.activity.WholesaleOrderPlacementTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.tools.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The workbench's warehouse jobs against the stand-in server, each started as the workbench tab starts it: quick
 * warehousing (83), stock take (84), transfers (85), checking stock (86) and the inventory records (87).
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseJobsTest {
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

    /**
     * Builds an explicit intent from the application context, so the screen starts on its own,
     * with no workbench before it.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Returns the actualNum of the first wms_stock row that matches both the warehouse id and the
     * SKU code, or 0 when no row matches, so a missing row and an empty stock read the same. For
     * example, warehouse 1 and T001-WM read 120 before any test changes them.
     */
    static int stock(StubServer server, int warehouseId, String skuCode) {
        for (int i = 0; i < server.data().list("wms_stock").size(); i++) {
            JSONObject row = server.data().list("wms_stock").getJSONObject(i);
            if (row.getIntValue("warehouseId") == warehouseId && skuCode.equals(row.getString("skuCode"))) {
                return row.getIntValue("actualNum");
            }
        }
        return 0;
    }

    /**
     * Gives the decor view of the most recently shown dialog, so find and tap can search that
     * dialog's whole view tree; callers wait for the dialog's content first, because until it
     * shows the latest dialog is some other one or none.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void quickWarehousingPutsTheScannedGoodsIntoTheWarehouseAndTheRecords() throws Exception {
        Activity quick = open(QuickWarehouseActivity.class);
        waitFor(() -> shows(quick, "总仓"));
        // Two codes go in, first T001 and then J002; the wait for the J002 line makes sure both
        // scans are handled before the order is sent.
        scan(quick, "6900000700011");
        scan(quick, "6900000700021");
        waitFor(() -> shows(quick, "款式编码：J002"));
        tap(quick, R.id.tv_issue_an_oorder);
        waitFor(() -> shadowOf(quick).peekNextStartedActivity() != null);
        Activity success = TestApp.start(shadowOf(quick).getNextStartedActivity());
        // Each scanned code adds one unit: T001-WM goes from 120 to 121, and J002-B30 reaches 46,
        // so it held 45 before.
        assertEquals(121, stock(server, 1, "T001-WM"));
        assertEquals(46, stock(server, 1, "J002-B30"));
        waitFor(() -> shows(success, "总仓"));

        Activity records = open(InventoryRecordActivity.class);
        // The document number is read from the server's newest record, so the test knows which
        // number the records list has to show.
        String storageNo = server.data().list("wms_records").getJSONObject(0).getString("mainNo");
        waitFor(() -> shows(records, "单据号：" + storageNo) && shows(records, "业务类型：采购入仓"));
        // Tapping the row by its text starts the detail screen; the test takes that intent off the
        // started-activity queue and launches it itself.
        tap(records.getWindow().getDecorView(), "单据号：" + storageNo);
        Activity detail = TestApp.start(shadowOf(records).getNextStartedActivity());
        waitFor(() -> shows(detail, "仓库：总仓") && shows(detail, "业务类型：采购入仓"));
    }

    @Test
    public void aSizeCountedDownToNoneCountsUpAgainWhenScanned() throws Exception {
        Activity quick = open(QuickWarehouseActivity.class);
        waitFor(() -> shows(quick, "总仓"));
        scan(quick, "6900000700011");
        waitFor(() -> shows(quick, "款式编码：T001"));
        // The minus lowers the scanned size from 1 to 0, and the second scan has to raise that
        // same size back to 1.
        tap(quick, R.id.iv_minus);
        scan(quick, "6900000700011");
        waitFor(() -> shows(TestApp.row(quick, "款式编码：T001"), "1"));
        // One item in the row's nested list means the rescan reused the zeroed size rather than
        // adding a second entry for the same code.
        assertEquals(1, find(TestApp.row(quick, "款式编码：T001"), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void stockTakeSetsTheCountedStockAndListsTheTake() throws Exception {
        Activity take = open(CreateStockActivity.class);
        // The warehouse choice is made in a dialog; the test waits until the option is in the
        // dialog before it taps it.
        tap(take, R.id.ll_out_warehouse);
        waitFor(() -> find(dialog(), "总仓") != null);
        tap(dialog(), "总仓");
        waitFor(() -> shows(take, "总仓"));
        scan(take, "6900000700011");
        waitFor(() -> shows(take, "T001"));
        // Scanning the same code twice counts 2 on one line, and that is the counted quantity the
        // take sends.
        scan(take, "6900000700011");
        waitFor(() -> shows(take, "2"));
        tap(take, R.id.tv_issue_an_oorder);
        waitFor(() -> shadowOf(take).peekNextStartedActivity() != null);
        // The take sets the stock to the counted 2 and records the difference from the book stock,
        // 120 − 2 = 118, as subNum.
        assertEquals(2, stock(server, 1, "T001-WM"));
        JSONObject check = server.data().list("stock_checks").getJSONObject(0);
        assertEquals(118, check.getIntValue("subNum"));

        // The take's number from the server row has to appear on the records list, which ties the
        // screen to the data.
        Activity records = TestApp.start(StockRecordActivity.newIntent(take));
        waitFor(() -> shows(records, check.getString("productCheckNo")));
    }

    @Test
    public void transferMovesTheScannedGoodsBetweenWarehouses() throws Exception {
        Activity transfer = open(CreateAllotActivity.class);
        tap(transfer, R.id.ll_out_warehouse);
        waitFor(() -> find(dialog(), "总仓") != null);
        tap(dialog(), "总仓");
        // Each warehouse field opens its own picker, and dialog() reads only the latest one, so
        // the out choice is made before the in picker opens.
        tap(transfer, R.id.ll_in_warehouse);
        waitFor(() -> find(dialog(), "门店仓") != null);
        tap(dialog(), "门店仓");
        waitFor(() -> shows(transfer, "总仓") && shows(transfer, "门店仓"));
        scan(transfer, "6900000700011");
        waitFor(() -> shows(transfer, "款式编码：T001"));
        scan(transfer, "6900000700011");
        waitFor(() -> shows(transfer, "2"));
        tap(transfer, R.id.tv_issue_an_oorder);
        waitFor(() -> shadowOf(transfer).peekNextStartedActivity() != null);
        // Two units leave warehouse 1 (120 → 118) and arrive in warehouse 2, which then holds 32,
        // so it started with 30.
        assertEquals(118, stock(server, 1, "T001-WM"));
        assertEquals(32, stock(server, 2, "T001-WM"));

        Activity records = TestApp.start(new Intent(transfer, AllotRecordActivity.class));
        waitFor(() -> shows(records, server.data().list("stock_transfers").getJSONObject(0).getString("productTransferNo")));
    }

    @Test
    public void aPresetRangeStaysWhenTheSearchTypeIsChosen() throws Exception {
        // Two transfers for store 1024 are put straight into the server's list, both completed at
        // noon one day back, so a last-day range takes both in.
        for (String no : new String[]{"T10", "T20"}) {
            server.data().list("stock_transfers").add(new JSONObject().fluentPut("store_id", 1024).fluentPut("productTransferNo", no)
                    .fluentPut("completionTime", ToolUtils.getDateOffset(-1) + " 12:00:00"));
        }
        Activity records = open(AllotRecordActivity.class);
        tap(records, R.id.tv_date);
        View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        range.findViewById(R.id.tv_lastDay).performClick();
        range.findViewById(R.id.btn_confirm).performClick();
        // T20 showing confirms that the chosen range was applied before the search type is
        // changed.
        waitFor(() -> shows(records, "T20"));
        tap(records, R.id.tv_search_type);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "调拨单号");
        // Searching transfer numbers for "T1" matches T10 but not T20; T20 going away while T10
        // stays shows the search ran without dropping the rows the chosen range had brought in.
        TestApp.type(records, R.id.et_search, "T1");
        ((TextView) records.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !shows(records, "T20"));
        assertTrue(shows(records, "T10"));
    }

    @Test
    public void savingAndGoingToTheNextSkuShowsTheNextSkusStock() throws Exception {
        Activity check = open(CheckInventoryActivity.class);
        waitFor(() -> find(check.getWindow().getDecorView(), "商品编码：T001-WM") != null);
        // The modify button of the T001-WM row opens the edit dialog, and idling lets the dialog
        // show before dialog() reads it.
        TestApp.row(check, "商品编码：T001-WM").findViewById(R.id.tv_modifyinventory).performClick();
        TestApp.idle();
        View modify = dialog();
        ((TextView) modify.findViewById(R.id.et_Num)).setText("100");
        // tv_close saves the typed 100 and moves the same dialog on to the next SKU, T001-WL,
        // whose stock field then reads 80.
        modify.findViewById(R.id.tv_close).performClick();
        waitFor(() -> shows(modify, "商品编码：T001-WL"));
        assertEquals("80", ((TextView) modify.findViewById(R.id.tv_actualNum)).getText().toString());
    }

    @Test
    public void aDigitPastTheIntRangeIsNotTakenIntoTheStockField() throws Exception {
        Activity check = open(CheckInventoryActivity.class);
        waitFor(() -> find(check.getWindow().getDecorView(), "商品编码：T001-WM") != null);
        TestApp.row(check, "商品编码：T001-WM").findViewById(R.id.tv_modifyinventory).performClick();
        TestApp.idle();
        EditText num = dialog().findViewById(R.id.et_Num);
        // 300000000 fits in an int, but one more digit would make 3000000000, past
        // Integer.MAX_VALUE (2147483647), so the field keeps its old text.
        num.setText("300000000");
        num.append("0");
        assertEquals("300000000", num.getText().toString());
    }

    @Test
    public void checkingStockSetsASkusStockAndShowsTheStyleTotals() throws Exception {
        Activity check = open(CheckInventoryActivity.class);
        waitFor(() -> find(check.getWindow().getDecorView(), "商品编码：T001-WM") != null);
        View row = find(check.getWindow().getDecorView(), "商品编码：T001-WM");
        // Walks up from the matched text view to the first ancestor that holds the modify button;
        // that ancestor is the SKU's row.
        while (row.findViewById(R.id.tv_modifyinventory) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_modifyinventory).performClick();
        TestApp.idle();
        ((TextView) dialog().findViewById(R.id.et_Num)).setText("100");
        dialog().findViewById(R.id.tv_ok).performClick();
        // The save is asynchronous, so the stock is polled until it reads 100; the record's change
        // is then 100 − 120 = −20.
        waitFor(() -> stock(server, 1, "T001-WM") == 100);
        assertEquals(-20, server.data().list("wms_records").getJSONObject(0).getIntValue("goodChangeValue"));
        TestApp.row(check, "商品编码：T001-WM").performClick();
        // Tapping the row opens a detail screen, and the wait checks that it shows both warehouse
        // names.
        Activity detail = Screens.next(check);
        waitFor(() -> shows(detail, "发货仓") && shows(detail, "门店仓"));

        ((ViewPager) check.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager's second page lists the stock per style, including the style code and its
        // total.
        waitFor(() -> shows(check, "款式编码：T001") && shows(check, "x210"));
    }
}
