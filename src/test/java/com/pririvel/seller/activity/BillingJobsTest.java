/*
 * Builds an order by scanning one barcode twice on WholesaleOrderPlacementActivity, then opens the
 * settle screen. bill then bills the order paid by WeChat, and the tests check the server's
 * pos_orders and warehouse stock. settle must come before bill, since bill works on the settle
 * screen that settle returns. The tests vary the stock, the amount fields and a Bluetooth printer
 * set up through Robolectric shadows. The print test collects the bytes sent to the printer's
 * socket and decodes them as GBK to find the order number.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.WholesaleOrderPlacementTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;

import stubserver.StubServer;

/**
 * Billing a wholesale order from the ordering screen's 去结算, and the documents list that shows
 * the billed order and opens its slip; the billed order's 打印 prints its slip on the paired Bluetooth printer.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {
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

    /** Scans two T-shirts on the ordering screen and goes to the settle screen. */
    private Activity settle() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客") && shows(order, "总仓"));
        // Each scan adds one sale, and waiting for the counter keeps the second scan from racing
        // the first.
        scan(order, "6900000700011");
        waitFor(() -> shows(order, "销: 1     退: 0"));
        scan(order, "6900000700011");
        waitFor(() -> shows(order, "销: 2     退: 0"));
        tap(order, R.id.tv_go_settlement);
        // The settle tap only records the next screen's intent, which is started here and
        // returned.
        return TestApp.start(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void settlingWithShortStockShowsTheShortSkusAndSavesNothing() throws Exception {
        // One item is saleable but two are scanned, so billing must refuse and list the short SKU.
        server.data().list("wms_stock").getJSONObject(0).put("saleableNum", 1); // 总仓's T001-WM
        Activity settle = settle();
        // Worked: two of the same T-shirt make a payable of ¥118.00, so 59.00 each.
        waitFor(() -> shows(settle, "¥118.00"));
        type(settle, R.id.et_wx_pay, "118.00");
        Thread.sleep(600);
        tap(settle, R.id.tv_do_order);
        // The refusal dialog names the short SKU by colour and size.
        waitFor(() -> Screens.dialogShows("白色;M"));
        assertTrue(shows(Screens.dialog(), "T001") && shows(Screens.dialog(), "2"));
        // A refused bill saves no order and leaves the stock at 120.
        assertTrue(server.data().list("pos_orders").isEmpty());
        assertEquals(120, WarehouseJobsTest.stock(server, 1, "T001-WM"));
    }

    @Test
    public void aLonePointOrMinusInAnAmountLeavesThePayableAlone() throws Exception {
        Activity settle = settle();
        waitFor(() -> shows(settle, "¥118.00"));
        tap(settle, R.id.ll_express);
        // A lone . or - is not a number, so the payable must stay at ¥118.00 rather than change.
        type(settle, R.id.et_base_info_express_amount, ".");
        type(settle, R.id.et_base_info_zero_amount, "-");
        TestApp.idle();
        assertTrue(shows(settle, "¥118.00"));
    }

    @Test
    public void aLoneMinusInTheZeroAmountStillBillsTheOrder() throws Exception {
        Activity settle = settle();
        waitFor(() -> shows(settle, "¥118.00"));
        type(settle, R.id.et_base_info_zero_amount, "-");
        // A lone - in the zero amount does not block billing, and both scanned items are sold.
        assertEquals(2, bill(settle).getIntValue("saleNum"));
    }

    /** Bills the settle screen's order, paid by WeChat, and gives the order kept. */
    private JSONObject bill(Activity settle) throws Exception {
        waitFor(() -> shows(settle, "¥118.00"));
        tap(settle, R.id.tv_select_order_mode);
        // Chooses 仅开单 as the order mode before the payment is typed.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仅开单");
        // The WeChat amount equals the payable exactly, so the order is fully paid.
        type(settle, R.id.et_wx_pay, "118.00");
        // Taps are guarded against double taps within half a second (of the wall clock).
        Thread.sleep(600);
        tap(settle, R.id.tv_do_order);
        waitFor(() -> server.data().list("pos_orders").size() == 1);
        return server.data().list("pos_orders").getJSONObject(0);
    }

    @Test
    public void billsTheOrderPaidByWeChatAndListsItInTheDocuments() throws Exception {
        Activity settle = settle();
        JSONObject billed = bill(settle);
        assertEquals(1, billed.getIntValue("paymentStatus"));
        assertEquals(2, billed.getIntValue("saleNum"));
        // Worked: billing two items takes the stock from 120 to 118.
        assertEquals(118, WarehouseJobsTest.stock(server, 1, "T001-WM"));

        // The documents list must show the new order's number and its customer, 散客.
        Activity documents = TestApp.start(new Intent(settle, ViewOfDocumentsActivity.class));
        waitFor(() -> shows(documents, billed.getString("posOrderNo")) && shows(documents, "散客"));
        tap(documents.getWindow().getDecorView(), billed.getString("posOrderNo"));
        Activity slip = TestApp.start(shadowOf(documents).getNextStartedActivity());
        waitFor(() -> shows(slip, billed.getString("posOrderNo")));
    }

    @Test
    public void printsTheBilledOrderOnThePairedPrinter() throws Exception {
        // A connected, bonded device named KM-118BT, so the print dialog lists it by name.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("KM-118BT");
        shadowOf(printer).setConnected(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionCompat.getBluetoothPermissions());
        Activity settle = settle();
        JSONObject billed = bill(settle);

        tap(settle, R.id.tv_do_print);
        waitFor(() -> Screens.dialogShows("KM-118BT"));
        View printDialog = Screens.dialog();
        tap(printDialog, "KM-118BT");
        waitFor(() -> "蓝牙打印机连接成功".equals(TestApp.toast()));
        // Read after the connection toast, when Kmbluetooth already holds its socket.
        InputStream printed = shadowOf(Kmbluetooth.getInstance().socket).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        tap(printDialog, "打印");
        // The printer's socket is a pipe: its bytes are read as they come.
        waitFor(() -> {
            // The toast is checked before reading, so the last poll drains every byte written up
            // to 打印成功.
            boolean done = "打印成功".equals(TestApp.toast());
            try {
                bytes.write(printed.readNBytes(printed.available()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return done;
        });
        // GBK turns the printed bytes back into text, including the Chinese customer name.
        String slip = new String(bytes.toByteArray(), "GBK");
        assertTrue(slip, slip.contains(billed.getString("posOrderNo")) && slip.contains("散客"));
    }
}
