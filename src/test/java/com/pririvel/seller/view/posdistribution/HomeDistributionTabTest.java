/*
 * Runs the distribution tab inside the real home activity, opened by route, with the start notice
 * agreed to in setUp. distributionTab switches to tab index 1. callCar presses the car button on a
 * customer's row, and scan types a code into a scan dialog and submits it. Each step waits for a
 * new dialog with the expected title, so dialogs must appear in the order the test scans through
 * them. Tests read and edit the stub server's carOrders records directly to move an order along.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.HomeActivity;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleGoDistributionEvent;
import com.jalrator.textile.common.router.Router;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The T2 tab in the home screen: an unmanned car for a customer from the customer's row, calling it with
 * the cage to load, and at the store opening its cage, checking the cage and sending the car off; and a settled
 * wholesale order bringing the tab up on its group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeDistributionTabTest {
    private StubServer server;
    private HomeActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        host = TestApp.open(Router.toAppUri("Home"));
        // The home screen first shows a notice dialog; until it is agreed to and confirmed it
        // stays the latest dialog that later waits look at.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ct_arrangement).performClick(); // the notice's agreement
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestApp.idle();
    }

    private void distributionTab() throws Exception {
        // Tab index 1 is the distribution tab, and the wait for a customer row confirms its list
        // has loaded.
        host.selectTab(1);
        waitFor(() -> shows(host, "李记服装店"));
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** Scrolls the customer's row to the top (under the summary), taps 发车/叫车 on it and waits for the scan dialog titled so. */
    private Dialog callCar(String customer, String title) throws Exception {
        Thread.sleep(600); // the row takes no second tap within half a second
        // The dialog showing before the tap is kept so that the wait below passes only for a
        // dialog this tap opened.
        Dialog before = ShadowDialog.getLatestDialog();
        DistributionListView list = host.findViewById(R.id.distributionListView);
        // Every row of the adapter data is checked against the invoice name. Position i + 1 is
        // scrolled to because the summary sits above the rows, and offset 0 puts the row at the
        // top so it is laid out and can be found. If the name occurs twice, the last match is the
        // one scrolled to.
        for (int i = 0; i < list.getData().size(); i++) {
            if (customer.equals(list.getData().get(i).getInvoiceName())) {
                ((LinearLayoutManager) TestApp.find(list, RecyclerView.class).getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                TestApp.idle();
            }
        }
        TestApp.row(host, customer).findViewById(R.id.tv_call_car).performClick();
        // Both a new dialog and the title are required, because the title alone could still match
        // the dialog that was already showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
        return ShadowDialog.getLatestDialog();
    }

    /** Scans the code into the dialog; the next step's dialog, if one opens, is titled so. */
    private static Dialog scan(Dialog dialog, String code, String next) throws Exception {
        // The text is set and then IME_ACTION_DONE is sent to the field, as the keyboard's done
        // key would, and that submits the code.
        TextView field = dialog.findViewById(R.id.et_code);
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With no next title, scan only runs the queue and returns null; callers then wait on a
        // toast or on the stored order.
        if (next == null) {
            TestApp.idle();
            return null;
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), next));
        return ShadowDialog.getLatestDialog();
    }

    private JSONObject lastOrder() {
        JSONArray orders = server.data().list("carOrders");
        // The newest order is taken as the list's last element, so this relies on each call
        // appending to carOrders; an empty list makes the index -1 and throws.
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void aCarIsCalledForTheRowsCustomerWithTheCageAndSentOffOnceLoaded() throws Exception {
        distributionTab();
        Dialog dialog = callCar("阿峰代拿", "叫车");
        // The call dialog shows the destination site before the cage is scanned, and the stored
        // order later carries the same site name.
        waitFor(() -> shows(dialog.getWindow().getDecorView(), "红鑫服饰档口"));
        scan(dialog, "LK001", null);
        waitFor(() -> "叫车成功".equals(TestApp.toast()));
        JSONObject order = lastOrder();
        assertEquals("G20003-1", order.getString("posBusinessKey"));
        assertEquals(20003, order.getIntValue("deliveryUserId"));
        assertEquals("LK001", order.getString("cageCode"));
        assertEquals("红鑫服饰档口", order.getString("destinationSiteName"));
        waitFor(() -> shows(host, "0/1"));

        // The stored order is edited in place, so the server's next answer reflects it. With
        // status 30 and a vehicle number, the same button now opens the 提示 dialog, and the scans
        // go vehicle, cage, vehicle.
        order.put("status", 30); // the car has come to the store
        order.put("vehicleNo", "WX-009");
        Dialog open = callCar("阿峰代拿", "提示");
        Dialog cage = scan(open, "WX-009", "扫描笼框编号");
        Dialog car = scan(cage, "LK001", "扫描车辆编号");
        scan(car, "WX-009", null);
        // departRequested appearing on the order marks the send-off, and cageOpen being true shows
        // the cage was opened along the way.
        waitFor(() -> order.containsKey("departRequested"));
        assertEquals(true, order.getBooleanValue("cageOpen"));
    }

    @Test
    public void aCarIsSentOffAtMostOnceIn30Seconds() throws Exception {
        // The order is built already at the store with its cage open, so the button goes straight
        // to the cage scan.
        JSONObject order = new JSONObject();
        order.put("id", 9101);
        order.put("store_id", 1024);
        order.put("orderTypeFront", 1);
        order.put("status", 30);
        order.put("vehicleNo", "WX-009");
        order.put("posBusinessKey", "G20001-1");
        order.put("cageCode", "LK001");
        order.put("cageOpen", true);
        order.put("deliveryUserId", 20001);
        order.put("createdAt", "2025-06-01 11:00:00");
        server.data().list("carOrders").add(order);
        distributionTab();
        Dialog car = scan(callCar("李记服装店", "扫描笼框编号"), "LK001", "扫描车辆编号");
        scan(car, "WX-009", null);
        waitFor(() -> order.containsKey("departRequested"));
        // The first send-off's stamp is kept, to show that the refused second attempt does not
        // overwrite it.
        String departed = order.getString("departRequested");

        car = scan(callCar("李记服装店", "扫描笼框编号"), "LK001", "扫描车辆编号");
        scan(car, "WX-009", null);
        // A second send-off inside the window yields a toast asking the user to wait; the pattern
        // accepts any number of seconds.
        waitFor(() -> TestApp.toast() != null && TestApp.toast().matches("请 \\d+ 秒后操作!"));
        assertEquals(departed, order.getString("departRequested"));
        // The order is still stored after the refused attempt.
        assertNotNull(server.data().find("carOrders", "id", 9101));
    }

    @Test
    public void aSettledWholesaleOrderBringsUpTheTabOnItsGroup() throws Exception {
        // Posting the settle event with a bill number switches to the tab and narrows the list to
        // that bill's group. The wait checks both that the group's customer shows and that another
        // customer disappears.
        EventBus.getDefault().post(new BillOfDocumentSettleGoDistributionEvent("PF0001"));
        waitFor(() -> shows(host, "周氏批发") && !shows(host, "李记服装店"));
        assertEquals(true, host.findViewById(R.id.distributionListView).isShown());
    }
}
