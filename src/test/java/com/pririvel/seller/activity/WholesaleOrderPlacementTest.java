/*
 * Drives WholesaleOrderPlacementActivity against a StubServer that is started and logged into
 * before each test. The order screen first loads a default customer and a warehouse, so each test
 * waits for their names before it acts. Goods then come in through the scan helper, which the
 * warehouse tests also use, or from the goods list. Changes are checked either in the order
 * screen's text or in the server's rows for pending orders, receivers and settings.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Wholesale ordering from the workbench's 批发开单 entry: the default walk-in customer and the first
 * warehouse come up, a scanned code adds its goods at the customer's price, and 挂单 saves the pending order,
 * which the pending orders screen then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WholesaleOrderPlacementTest {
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
     * Puts the code in the et_code field and sends an Enter key-down, the way a scanner that ends
     * its input with Enter would, then idles so the screen handles the key before the caller waits
     * on the result.
     */
    static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.et_code);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestApp.idle();
    }

    @Test
    public void scansGoodsAndSavesAPendingOrder() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客") && shows(order, "总仓"));

        scan(order, "6900000700011");
        waitFor(() -> shows(order, "款式编码：T001"));
        scan(order, "6900000700011");
        // Two scans of one code give a single line with 2 sold and 0 returned.
        waitFor(() -> shows(order, "销: 2     退: 0"));
        tap(order, R.id.tv_pending_order);
        waitFor(() -> server.data().list("pending_orders").size() == 1);
        JSONObject pending = server.data().list("pending_orders").getJSONObject(0);
        assertEquals("散客", pending.getString("customerName"));
        JSONObject item = pending.getJSONArray("pendingOrderItemVos").getJSONObject(0);
        assertEquals("T001-WM", item.getString("skuCode"));
        assertEquals(2, item.getIntValue("quantity"));
        // The line carries the quantity, 2, and the price of one unit, 59.0, rather than the 118
        // total.
        assertEquals(59.0, item.getDoubleValue("unitPrice"), 0.001);

        // The pending number saved on the server has to show on the pending-orders list that the
        // order screen's intent opens.
        Activity pendingOrders = TestApp.start(LoadPendingOrderActivity.newIntent(order));
        waitFor(() -> shows(pendingOrders, pending.getString("pendingNo")));
    }

    @Test
    public void aTwoDecimalDiscountIsNotRoundedUp() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客") && shows(order, "总仓"));
        scan(order, "6900000700011");
        waitFor(() -> shows(order, "款式编码：T001"));
        tap(order, R.id.tv_price);
        waitFor(() -> Screens.dialogShows("修改价格"));
        // Switches the price dialog to discount entry, where 8.55 means a price at 85.5 percent.
        Screens.dialog().findViewById(R.id.ctv_change_discount).performClick();
        TestApp.idle();
        ((EditText) Screens.dialog().findViewById(R.id.et_discount)).setText("8.55");
        // 59.00 × 0.855 = 50.445, which shows as 50.45; if the discount were first rounded up to
        // 8.6, the price would read 50.74.
        assertTrue(Screens.dialogShows("¥50.45")); // 59.00 × 0.855
    }

    @Test
    public void addsGoodsFromTheListToTheOrder() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客") && shows(order, "总仓"));
        tap(order, R.id.tv_add_goods);
        // The goods list is the activity the order screen starts next.
        Activity list = Screens.next(order);
        waitFor(() -> shows(list, "J002"));
        TestApp.row(list, "J002").performClick();
        waitFor(() -> Screens.dialogShows("蓝色"));
        // One tap on add sets a quantity of one for the shown colour, and the order button then
        // sends it back.
        Screens.dialog().findViewById(R.id.iv_add).performClick();
        Screens.dialog().findViewById(R.id.tv_place_an_order).performClick();
        // All three conditions are polled together, so the test passes only once the list has
        // closed and the line has arrived with 1 sold.
        waitFor(() -> list.isFinishing() && shows(order, "款式编码：J002") && shows(order, "销: 1     退: 0"));
    }

    @Test
    public void aNewCustomersRecognisedAddressGoesWithItsAreaNames() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客"));
        tap(order, R.id.ll_select_customer);
        Screens.dialog().findViewById(R.id.tv_add_customer).performClick();
        TestApp.idle();
        View form = Screens.dialog();
        // The recognition dialog takes one pasted text that holds a name, a phone number and an
        // address; the wait below checks that the street part has reached the form.
        form.findViewById(R.id.tv_recognition).performClick();
        TestApp.idle();
        ((EditText) Screens.dialog().findViewById(R.id.et_address_detailes)).setText("王五 13800000000 广东省广州市天河区体育西路100号");
        Screens.dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> shows(form, "体育西路100号"));
        ((EditText) form.findViewById(R.id.et_kd_name)).setText("王五");
        form.findViewById(R.id.tv_sure).performClick();
        // The saved receiver has to carry the province, city and district as separate names, not
        // only the pasted text.
        waitFor(() -> server.data().find("pos_receivers", "name", "王五") != null);
        JSONObject receiver = server.data().find("pos_receivers", "name", "王五");
        assertEquals("广东省 广州市 天河区", receiver.getString("provinceName") + " " + receiver.getString("cityName") + " " + receiver.getString("districtName"));
    }

    @Test
    public void changesTheOrderDefaultsFromTheSettingsScreen() throws Exception {
        Activity order = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderPlacementActivity.class));
        waitFor(() -> shows(order, "散客"));
        tap(order, R.id.tv_setting);
        Activity settings = TestApp.start(shadowOf(order).getNextStartedActivity());
        // Toggles the checkbox, raises a value with the add button and saves; the screen finishes,
        // and the server keeps each setting as a field and content pair.
        tap(settings, R.id.checkBox_sc_selected);
        tap(settings, R.id.iv_add);
        tap(settings, R.id.tv_go_settlement);
        waitFor(settings::isFinishing);
        assertEquals("3", server.data().find("pos_settings", "field", "defaultCustomer").getString("content"));
        assertEquals("6", server.data().find("pos_settings", "field", "minInventoryNum").getString("content"));
    }
}
