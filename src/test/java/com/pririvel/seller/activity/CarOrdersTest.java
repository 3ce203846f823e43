/*
 * Drives MyOrderActivity, its history screen and a car detail screen against the server's
 * carOrders records. The tests tap rows, dialogs and filters, then check order statuses and tab
 * counts. orders, tapInRow, dialog, ok and click are shared helpers, and the click helpers idle
 * the main looper after each tap so the screen settles. Some tests build the activity with an
 * ActivityController so they can pause, recreate or destroy it mid-flow. The tall screen qualifier
 * gives the lists room to lay out their rows, which the tests find by their shown text.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.idle;
import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.textile.common.tools.ReceivedCodeUtil;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.view.timepickerview.TimePickerView;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.HistoricalOrdersScreenView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The store's car orders: MyOrderActivity opened as the home page opens it, against the stand-in
 * server's orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CarOrdersTest {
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
     * Opens the screen at the given tab and returns only once the car-order tab shows its three
     * open orders, so callers can assume the lists have loaded.
     */
    public static Activity orders(int tab) throws Exception {
        Activity activity = TestApp.start(MyOrderActivity.newIntent(RuntimeEnvironment.getApplication(), tab));
        waitFor(() -> shows(activity, "叫车订单(3)"));
        return activity;
    }

    /**
     * Looks the order up by its numeric id; returns null when none matches.
     */
    private JSONObject order(int id) {
        return server.data().find("carOrders", "id", id);
    }

    public static void tapInRow(Activity activity, String text, int id) {
        // Finds the row that shows the text, then clicks the given view inside that row.
        TestApp.row(activity.getWindow().getDecorView(), text).findViewById(id).performClick();
        idle();
    }

    /**
     * Always the most recent dialog, so a nested dialog hides the one beneath it.
     */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void ok() {
        click(dialog(), R.id.tv_ok);
    }

    /** A tap on a dialog's view; bound views take one tap per frame. */
    static void click(Dialog dialog, int id) {
        // The idle after each click matters because bound views take only one tap per frame.
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsTheOpenOrdersOfEachTabWithTheirCounts() throws Exception {
        Activity activity = orders(0);
        // The other tabs' counts are already set once the car-order count shows, so no wait is
        // needed here.
        assertTrue(shows(activity, "送货订单(1)"));
        assertTrue(shows(activity, "退货订单(1)"));
        waitFor(() -> shows(activity, "订单号:CC20250601001") && shows(activity, "订单号:SH20250601001") && shows(activity, "订单号:TH20250601001"));
        assertTrue(shows(activity, "已到达"));
        assertTrue(shows(activity, "待商户收货"));
        assertTrue(shows(activity, "取消预约"));
        // CC20250531001 is a finished order, so it appears only in the history.
        assertFalse(shows(activity, "订单号:CC20250531001"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_call_car).getVisibility());
    }

    @Test
    public void callsACarNowForAnUnloadingUser() throws Exception {
        Activity activity = orders(0);
        tap(activity, R.id.tv_call_car);
        // A call is still open, so the screen asks first.
        waitFor(() -> dialog() != null && shows(dialog().getWindow().getDecorView(), "您的叫车正在赶来或有预约车辆，请确认是否继续叫车"));
        ok();
        waitFor(() -> dialog().findViewById(R.id.tv_now) != null);
        Dialog call = dialog();
        // Choosing now rather than reservation gives orderType 10, compared with 20 for a
        // reservation below.
        click(call, R.id.tv_now);
        click(call, R.id.tv_select_send_user);
        waitFor(() -> shows(call.getWindow().getDecorView(), "李记服装") && shows(call.getWindow().getDecorView(), "红鑫服饰档口"));
        TestApp.row(call.getWindow().getDecorView(), "李记服装").performClick();
        ok();
        waitFor(() -> shows(activity, "叫车订单(4)"));
        // The new order is the last one in the list.
        JSONObject order = server.data().list("carOrders").getJSONObject(server.data().list("carOrders").size() - 1);
        assertEquals(10, order.getIntValue("orderType"));
        assertEquals("李记服装", order.getString("deliveryUserName"));
        assertEquals("红鑫服饰档口", order.getString("destinationSiteName"));
        assertTrue(shows(activity, "车辆预计1~5分钟发车"));
    }

    @Test
    public void cancelsAReservationAndACallOnItsWay() throws Exception {
        Activity activity = orders(0);
        waitFor(() -> shows(activity, "订单号:CC20250601002"));
        // Cancelling the reservation sets order 9002 to status 50 and drops it from the list.
        tapInRow(activity, "订单号:CC20250601002", R.id.tv_cancle_reservation);
        ok();
        waitFor(() -> !shows(activity, "订单号:CC20250601002"));
        assertEquals(50, order(9002).getIntValue("status"));

        // A call already on its way is cancelled with a different button but also ends at status
        // 50. Worked: with both cancelled, the car-order count falls from 3 to 1.
        tapInRow(activity, "订单号:CC20250601003", R.id.tv_cancel_booking);
        ok();
        waitFor(() -> "已取消".equals(TestApp.toast()));
        assertEquals(50, order(9003).getIntValue("status"));
        waitFor(() -> shows(activity, "叫车订单(1)"));
    }

    @Test
    public void scansTheCarToOpenItsCageAndClosesIt() throws Exception {
        Activity activity = orders(0);
        waitFor(() -> shows(activity, "订单号:CC20250601001"));
        tapInRow(activity, "订单号:CC20250601001", R.id.tv_open_box);
        TextView code = dialog().findViewById(R.id.et_code);
        code.setText("WX-001");
        // The Done action submits the typed car code as if it had been scanned.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(dialog().getWindow().getDecorView(), "车辆WX-001正在开笼\n\n图片 若开笼失败，请重试"));
        assertTrue(order(9001).getBooleanValue("cageOpen"));
        ok();

        tapInRow(activity, "订单号:CC20250601001", R.id.tv_close_box);
        waitFor(() -> !order(9001).getBooleanValue("cageOpen"));
    }

    @Test
    public void aClosedScanDialogTakesNoMoreScans() throws Exception {
        // Built through a controller so the screen can be paused and resumed after the scan dialog
        // closes.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class,
                MyOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        waitFor(() -> shows(screen.get(), "订单号:CC20250601001"));
        tapInRow(screen.get(), "订单号:CC20250601001", R.id.tv_open_box);
        click(dialog(), R.id.iv_close);
        screen.pause().resume();
        // Resuming must not register the scan receiver again for a dialog that is already closed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ReceivedCodeUtil.getScanAction())));
    }

    @Test
    public void departsThePausedCarAndReturnsAnother() throws Exception {
        Activity activity = orders(0);
        waitFor(() -> shows(activity, "订单号:CC20250601001"));
        tapInRow(activity, "订单号:CC20250601001", R.id.tv_pause);
        // The car is paused first, so the departure below is taken from a paused car.
        waitFor(() -> order(9001).getBooleanValue("paused"));
        tapInRow(activity, "订单号:CC20250601001", R.id.tv_depart_car);
        Dialog confirm = dialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "李记服装"));
        // The OK button waits three seconds so that the warning is read.
        assertFalse(confirm.findViewById(R.id.tv_ok).isEnabled());
        // Three seconds of looper time is what enables the OK button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ok();
        waitFor(() -> order(9001).getIntValue("status") == 20);
        // A departed car's row no longer offers tv_depart_car.
        waitFor(() -> TestApp.row(activity.getWindow().getDecorView(), "订单号:CC20250601001").findViewById(R.id.tv_depart_car) == null);

        // TH20250601001, order 9005, is the return: returning the car sets it to status 40 and
        // empties the returns tab.
        tapInRow(activity, "订单号:TH20250601001", R.id.tv_cancle_car);
        ok();
        waitFor(() -> "还车成功".equals(TestApp.toast()));
        assertEquals(40, order(9005).getIntValue("status"));
        waitFor(() -> shows(activity, "退货订单(0)"));
    }

    @Test
    public void historicalOrdersAreFilteredByType() throws Exception {
        Activity orders = orders(0);
        tap(orders, R.id.tv_history_order);
        Activity history = TestApp.start(shadowOf(orders).getNextStartedActivity());
        waitFor(() -> shows(history, "订单号:CC20250531001") && shows(history, "订单号:TH20250530001"));
        assertTrue(shows(history, "已完成"));
        assertTrue(shows(history, "取消原因: 用户取消退货"));
        tap(history, R.id.tv_screen);
        Dialog screen = dialog();
        // Tapping tv_type1 and tv_type2 narrows the history, so the CC order drops out and the TH
        // order stays.
        click(screen, R.id.tv_type1);
        click(screen, R.id.tv_type2);
        TestApp.find(screen.getWindow().getDecorView(), HistoricalOrdersScreenView.class).findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !shows(history, "订单号:CC20250531001"));
        assertTrue(shows(history, "订单号:TH20250530001"));
    }

    /**
     * Returns only after the finished CC order shows, so every filter starts from the full
     * history.
     */
    private static Activity history() throws Exception {
        Activity orders = orders(0);
        tap(orders, R.id.tv_history_order);
        Activity history = TestApp.start(shadowOf(orders).getNextStartedActivity());
        waitFor(() -> shows(history, "订单号:CC20250531001"));
        return history;
    }

    /** Opens the history's filter, taps the views and confirms. */
    private static void filter(Activity history, int... ids) {
        tap(history, R.id.tv_screen);
        for (int id : ids) {
            click(dialog(), id);
        }
        TestApp.find(dialog().getWindow().getDecorView(), HistoricalOrdersScreenView.class).findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Test
    public void resetClearsTheMonthRangeOfTheHistoryFilter() throws Exception {
        Activity history = history();
        tap(history, R.id.tv_screen);
        click(dialog(), R.id.tv_month);
        // Tapping the month option selects it, and the reset must clear that selection.
        assertTrue(dialog().findViewById(R.id.tv_month).isSelected());
        click(dialog(), R.id.tv_reset);
        assertFalse(dialog().findViewById(R.id.tv_month).isSelected());
    }

    @Test
    public void historyFilteredToNothingAndThenToOrdersShowsTheOrders() throws Exception {
        Activity history = history();
        // Only the done returns: there are none.
        filter(history, R.id.tv_type1, R.id.tv_type2, R.id.tv_cancle);
        waitFor(() -> !shows(history, "订单号:CC20250531001"));
        // A second filter that taps only tv_cancle brings the return TH20250530001 back.
        filter(history, R.id.tv_cancle);
        waitFor(() -> shows(history, "订单号:TH20250530001"));
    }

    @Test
    public void historyOfASenderAndAReceiverShowsOnlyTheOrdersOfBoth() throws Exception {
        Activity history = history();
        tap(history, R.id.tv_screen);
        View screen = dialog().getWindow().getDecorView();
        click(dialog(), R.id.tv_select_send_user);
        waitFor(() -> shows(screen, "李记服装"));
        TestApp.row(screen, "李记服装").performClick();
        click(dialog(), R.id.tv_select_return_user);
        ((RecyclerView) screen.findViewById(R.id.recycler_return_user)).scrollToPosition(1); // a row fills the width
        waitFor(() -> shows(screen, "张氏鞋业"));
        TestApp.row(screen, "张氏鞋业").performClick();
        // No ids here: this confirms the sender and receiver picked above.
        filter(history);
        waitFor(() -> !shows(history, "订单号:CC20250531001"));
        assertTrue(shows(history, "订单号:SH20250529001"));
        assertFalse(shows(history, "订单号:TH20250530001"));
    }

    @Test
    public void reservingNeedsATimeAndSendsThePickedOne() throws Exception {
        // Removing the orders with orderTypeFront 1 empties the car-order tab, so tapping call car
        // skips the confirmation.
        server.data().list("carOrders").removeIf(o -> ((JSONObject) o).getIntValue("orderTypeFront") == 1);
        Activity activity = TestApp.start(MyOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 0));
        waitFor(() -> shows(activity, "叫车订单(0)"));
        tap(activity, R.id.tv_call_car);
        // No call is open, so the call dialog comes at once.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_reservation) != null);
        Dialog call = dialog();
        click(call, R.id.tv_reservation);
        click(call, R.id.tv_select_send_user);
        waitFor(() -> shows(call.getWindow().getDecorView(), "张氏鞋业"));
        TestApp.row(call.getWindow().getDecorView(), "张氏鞋业").performClick();
        idle();
        click(call, R.id.tv_ok);
        // Without a time the dialog refuses with a toast and stays open.
        assertEquals("请选择用车时间", TestApp.toast());
        assertTrue(call.isShowing());

        click(call, R.id.tv_reservation_time);
        // Confirms the time the picker offers first.
        click(dialog(), R.id.tv_sure);
        click(call, R.id.tv_ok);
        waitFor(() -> shows(activity, "叫车订单(1)"));
        JSONObject order = server.data().list("carOrders").getJSONObject(server.data().list("carOrders").size() - 1);
        assertEquals(20, order.getIntValue("orderType"));
        assertEquals("张氏鞋业", order.getString("deliveryUserName"));
        // Compared as strings, which orders the two times correctly only if both use the same
        // fixed-width date format.
        assertTrue(order.getString("usingTime").compareTo(order.getString("createdAt")) > 0);
    }

    @Test
    public void aReservationTimePickerRebuiltWithTheScreenKeepsItsRange() throws Exception {
        server.data().list("carOrders").removeIf(o -> ((JSONObject) o).getIntValue("orderTypeFront") == 1);
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, MyOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        waitFor(() -> shows(screen.get(), "叫车订单(0)"));
        tap(screen.get(), R.id.tv_call_car);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_reservation) != null);
        click(dialog(), R.id.tv_reservation);
        click(dialog(), R.id.tv_reservation_time);
        long start = TestApp.find(dialog().getWindow().getDecorView(), TimePickerView.class).getCurrentMillSeconds();
        // Recreating the activity rebuilds the dialog, and the picker must come back at the same
        // time as before.
        screen.recreate();
        idle();
        assertEquals(start, TestApp.find(dialog().getWindow().getDecorView(), TimePickerView.class).getCurrentMillSeconds());
    }

    @Test
    public void aCarDetailClosedDuringTheStartWaitShowsNothingAfterIt() throws Exception {
        ActivityController<UnmannedCarDetailesNewActivity> screen = Robolectric.buildActivity(UnmannedCarDetailesNewActivity.class,
                UnmannedCarDetailesNewActivity.getStartIntent(RuntimeEnvironment.getApplication(), "A001", 5)).setup();
        UnmannedCarDetailesNewActivity.setErrorMessage(screen.get(), "车辆启动失败");
        // Starts the car's start wait with an error message already set, then destroys the screen
        // before the wait ends.
        UnmannedCarDetailesNewActivity.invokeStartCar(screen.get(), false, 5);
        screen.pause().stop().destroy();
        // Sixty seconds of looper time runs any pending callbacks, and none of them may show the
        // error toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse("车辆启动失败".equals(TestApp.toast()));
    }

    @Test
    public void aCarWithItsCageOpenDoesNotDepart() throws Exception {
        Activity activity = orders(0);
        waitFor(() -> shows(activity, "订单号:CC20250601001"));
        tapInRow(activity, "订单号:CC20250601001", R.id.tv_open_box);
        TextView code = dialog().findViewById(R.id.et_code);
        code.setText("WX-001");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(dialog().getWindow().getDecorView(), "车辆WX-001正在开笼\n\n图片 若开笼失败，请重试"));
        ok();

        tapInRow(activity, "订单号:CC20250601001", R.id.tv_depart_car);
        // Three seconds to enable the OK button, as in departsThePausedCarAndReturnsAnother.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ok();
        waitFor(() -> "笼箱未关闭，请先关笼再发车".equals(TestApp.toast()));
        // The refused departure leaves order 9001 at status 30.
        assertEquals(30, order(9001).getIntValue("status"));
        // A refused departure may be tried again at once.
        tapInRow(activity, "订单号:CC20250601001", R.id.tv_depart_car);
        assertTrue(shows(dialog().getWindow().getDecorView(), "发车确认"));
    }
}
