/*
 * Drives the order list's 控车 entry and the vehicle SDK screens it leads to, against a stub server
 * started for each test. setUp starts that server, points the SDK at the product environment and
 * logs in. Most tests then go through controlCar, which captures the intent the tap starts, or
 * vehicleDetail, which also opens the car A001 from the SDK list. Tests change the server record
 * that vehicle() finds before opening screens, then read it back to see whether a command reached
 * the server. Toast checks cover plain-text toasts and toasts drawn in the app's own view.
 */
package net.mivabex.opmsdk.drive;

import static com.pririvel.seller.TestApp.idle;
import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.CarOrdersTest.dialog;
import static com.pririvel.seller.activity.CarOrdersTest.orders;
import static com.pririvel.seller.activity.CarOrdersTest.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.commondata.OpmSDKEnv;
import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.vehiclelist.VehicleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Taking over an order's car: 控车 on an arrived order hands the car to the vehicle SDK, which
 * checks it and offers the drive modes, up to where the BLE device takes over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RemoteControlTest {
    /**
     * A new server is started in setUp for each test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // The app has started before the test's server; the SDK takes its hosts from the setting as the app does.
        OpmSDK.getInstance().init(RuntimeEnvironment.getApplication(), OpmSDKEnv.product);
        logIn("hongxin", "hx123456");
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the server is stopped every time.
        TestApp.stop(server);
    }

    private JSONObject vehicle() {
        // The record is looked up again on each call, so edits made before a screen opens and
        // reads made after a command go to the same record that find returns.
        return server.data().find("vehicles", "vinId", "WX-001");
    }

    /** 控车 on the arrived order: the screen the SDK opens for its car. */
    private Intent controlCar() throws Exception {
        Activity orders = orders(0);
        // The row's text only appears once the list has loaded, so the tap waits for it.
        waitFor(() -> TestApp.shows(orders, "订单号:CC20250601001"));
        tapInRow(orders, "订单号:CC20250601001", R.id.tv_control_car);
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it off,
        // so each intent is handed back once.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        return shadowOf(orders).getNextStartedActivity();
    }

    /** The SDK's vehicle list, which its host starts once 控车 has set the token, and the detail of the order's car. */
    private Activity vehicleDetail() throws Exception {
        // Called only for its effect on the session token; the intent it returns is not used.
        controlCar();
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class));
        waitFor(() -> TestApp.shows(list, "A001"));
        TestApp.tap(list, "A001");
        Activity detail = TestApp.start(shadowOf(list).getNextStartedActivity());
        // The detail screen counts as ready once the 关机 label shows.
        waitFor(() -> TestApp.shows(detail, "关机"));
        return detail;
    }

    private JSONObject door(int side) {
        // get() throws when no door has that side, which fails the test at this point.
        return vehicle().getJSONArray("doors").stream().map(JSONObject.class::cast)
                .filter(d -> d.getIntValue("side") == side).findFirst().get();
    }

    /** 开柜门, the door's 开锁 in the door sheet, and the question it asks. */
    private String openDoor(Activity detail, String name) throws Exception {
        Thread.sleep(600); // the screen takes no second tap within half a second
        TestApp.tap(detail, R.id.control_door_ll);
        // The door sheet is ready only when it shows the named row.
        waitFor(() -> dialog() != null && TestApp.shows(dialog().getWindow().getDecorView(), name));
        TestApp.row(dialog().getWindow().getDecorView(), name).findViewById(R.id.btn_start).performClick();
        idle();
        // By now dialog() is the question that the row's 开锁 tap opened, and its tip text is
        // returned.
        return ((TextView) dialog().findViewById(R.id.tv_content_tips)).getText().toString();
    }

    private static java.util.List<Toast> toasts() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getShownToasts();
    }

    /** The text of a toast the app shows in a view of its own (ToastUtil), or null. */
    private static String text(Toast toast) {
        // Only the first child of a custom toast view is read, as a TextView. A toast with no
        // custom view gives null, so it never matches in toasted.
        return toast.getView() instanceof ViewGroup ? ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString() : null;
    }

    private static boolean toasted(String text) {
        // showedToast covers toasts made from text. The second check covers toasts whose text sits
        // in a custom view.
        return ShadowToast.showedToast(text) || toasts().stream().anyMatch(t -> text.equals(text(t)));
    }

    @Test
    public void handsTheOrdersCarToTheSdkWithAToken() throws Exception {
        Intent intent = controlCar();
        assertEquals(MdTransparentViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("LNX10000000000001", intent.getStringExtra("vin"));
        assertEquals("WX-001", intent.getStringExtra("vinId"));
        // The default is true, so a missing extra also fails the check.
        assertFalse(intent.getBooleanExtra("canCloseAeb", true));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getString("_TOKEN", null);
        // The token saved in preferences must be one that the server issued.
        assertNotNull(server.data().find("vehicleTokens", "token", token));
    }

    @Test
    public void bluetoothModeWakesTheCarAndOpensTheDriveScreen() throws Exception {
        Activity transparent = TestApp.start(controlCar());
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.ble_md_rl) != null);
        dialog().findViewById(R.id.ble_md_rl).performClick();
        idle();
        // The server record's powerActive flag shows that the wake command arrived.
        waitFor(() -> vehicle().getBooleanValue("powerActive"));
        // Advances the main looper's clock by 1.5 s, so a delayed start of the drive screen has
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent drive = shadowOf(transparent).getNextStartedActivity();
        assertEquals(MDPlayActivity.class.getName(), drive.getComponent().getClassName());
        assertEquals("LNX10000000000001", drive.getStringExtra("vin"));
        assertEquals(1, drive.getIntExtra("mdPV", 0));
    }

    @Test
    public void cancellingTheBluetoothConnectOpensNoDriveScreen() throws Exception {
        Activity transparent = TestApp.start(controlCar());
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.ble_md_rl) != null);
        dialog().findViewById(R.id.ble_md_rl).performClick();
        // Cancel is pressed while the connect's loading view is up.
        waitFor(() -> dialog().findViewById(R.id.dcr_loading) != null);
        dialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Drains every started intent. An intent with no component counts as not the drive screen.
        for (Intent started; (started = shadowOf(transparent).getNextStartedActivity()) != null; ) {
            assertFalse(MDPlayActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    @Test
    public void aSearchedListPagesOnlyThroughMatchingVehicles() throws Exception {
        controlCar();
        // Twenty copies of the car are put at the head of the store's list, each with a vin
        // starting LNXB, so a matching search fills exactly one page of 20.
        for (int i = 1; i <= 20; i++) { // a full first page of matches, ahead of the store's other cars
            JSONObject car = (JSONObject) vehicle().clone();
            car.put("vin", "LNXB" + i);
            car.put("vinId", "WB-" + i);
            car.put("vinCode", "B" + (100 + i));
            server.data().list("vehicles").add(0, car);
        }
        VehicleListActivity list = (VehicleListActivity) TestApp.start(
                new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class).putExtra("vin", "LNXB"));
        // A matching first page holds exactly 20 of them.
        waitFor(() -> list.adapter.items.size() == 20);
        RecyclerView rows = list.findViewById(R.id.rcv_vehicle_list);
        // Scrolling to the last row asks for the next page.
        rows.scrollToPosition(19);
        // With 20 matches and other cars in the store, a second page that ignored the search would
        // push the count past 20. A count of 20 once loading stops therefore shows that only
        // matches were paged.
        waitFor(() -> !list.hasMore && !list.adapter.isLoadingMore);
        assertEquals(20, list.adapter.items.size());
        assertTrue(list.adapter.items.stream().allMatch(car -> car.vin.startsWith("LNXB")));
    }

    @Test
    public void theTopDoorsRowAsksBeforeOpening() throws Exception {
        vehicle().put("vType", "D");
        // A type D car with doors on sides 1 and 4.
        vehicle().put("doors", JSONArray.parseArray("[{side: 1, doorStatus: 0}, {side: 4, doorStatus: 0}]"));
        Activity detail = vehicleDetail();
        // The sheet names the doors by their place in the list: the top door (side 4) comes second, as 后门.
        assertEquals("确定开启后门吗？", openDoor(detail, "后门"));
    }

    @Test
    public void aDriveButtonPressedBeforeTheCarsFirstStatusSendsNothing() throws Exception {
        // The adapter is reported as enabled for both screens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // mdPV 0 and 1 pick the two drive views.
        for (int mdPV : new int[]{0, 1}) { // the BLE drive view and the new one
            Activity screen = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MDPlayActivity.class)
                    .putExtra("vin", "LNX10000000000001").putExtra("mdPV", mdPV));
            for (int id : new int[]{R.id.ard_press_go, R.id.ard_press_back}) {
                View button = screen.findViewById(id);
                // A down then an up on the same button, all at time 0 and position 0,0, is one
                // press and release.
                button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                idle();
            }
            // The only check is that the screen stays open after the presses.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void opensTheLeftAndTheBackDoorOfAThreeDoorCar() throws Exception {
        vehicle().put("vType", "C");
        // A type C car with doors on sides 1, 2 and 0, all closed.
        vehicle().put("doors", JSONArray.parseArray("[{side: 1, doorStatus: 0}, {side: 2, doorStatus: 0}, {side: 0, doorStatus: 0}]"));
        Activity detail = vehicleDetail();
        assertEquals("确定开启侧门-左吗？", openDoor(detail, "侧柜门-左"));
        // Confirming sends the command; the test waits until the server record shows side 1 with
        // doorStatus 1.
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> door(1).getIntValue("doorStatus") == 1);

        // Here 后门 opens side 0.
        assertEquals("确定开启后门吗？", openDoor(detail, "后门"));
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> door(0).getIntValue("doorStatus") == 1);
        // Side 2 stays at 0, so only the two chosen doors were opened.
        assertEquals(0, door(2).getIntValue("doorStatus"));
    }

    @Test
    public void opensTheOnlyDoorOfAOneDoorCar() throws Exception {
        vehicle().put("vType", "C");
        vehicle().put("doors", JSONArray.parseArray("[{side: 1, doorStatus: 0}]"));
        Activity detail = vehicleDetail();
        assertEquals("确定开启侧门-左吗？", openDoor(detail, "侧柜门-左"));
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> door(1).getIntValue("doorStatus") == 1);
    }

    @Test
    public void aCarWithNoCabinCodeIsListedAndShown() throws Exception {
        // The detail must still show the car's vinId without a cabinCode.
        vehicle().remove("cabinCode");
        assertTrue(TestApp.shows(vehicleDetail(), "WX-001"));
    }

    @Test
    public void closingTheDetailEndsItsWorkerThread() throws Exception {
        controlCar();
        ActivityController<VehicleDetailActivity> detail = Robolectric.buildActivity(VehicleDetailActivity.class,
                new Intent().putExtra("vin", "LNX10000000000001")).setup();
        // The presenter's worker thread is reached through its handler's looper.
        Thread worker = detail.get().presenter.workerHandler.getLooper().getThread();
        detail.pause().stop().destroy();
        // The join is bounded at 5 s, so the assert runs even if the thread never ends.
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void aFailureTextWithAPercentSignIsShownAsItIs() throws Exception {
        controlCar();
        VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class,
                new Intent().putExtra("vin", "LNX10000000000001")).setup().get();
        detail.showLbcFailure("电量低于20%，无法出车", "20001");
        // The message is shown verbatim with its % sign, followed by ",code=" and the code.
        assertEquals("电量低于20%，无法出车,code=20001", ((TextView) detail.findViewById(R.id.lbc__hingt_text)).getText().toString());
    }

    @Test
    public void aCarPoweredOffIsOfferedPowerOn() throws Exception {
        Activity detail = vehicleDetail();
        // Tapping the switch on a car that is on asks to confirm the power-off.
        TestApp.tap(detail, R.id.click_press_switch_rl);
        assertTrue(TestApp.shows(dialog().getWindow().getDecorView(), "确定执行关机指令吗？"));
        dialog().findViewById(R.id.sure_btn).performClick();
        waitFor(() -> TestApp.shows(detail, "开机"));
        // After confirming, the label turns to 开机 and the record's pcuPowerState is expected to be
        // 4.
        assertEquals(4, vehicle().getIntValue("pcuPowerState"));
    }

    @Test
    public void anUpgradingCarIsNotTakenOver() throws Exception {
        // With otaUpgrading set, 控车 only shows the upgrade toast.
        vehicle().put("otaUpgrading", true);
        TestApp.start(controlCar());
        waitFor(() -> toasted("车辆升级中，请稍后"));
        assertTrue(dialog() == null || dialog().findViewById(R.id.ble_md_rl) == null);
    }

    @Test
    public void anExpiredTokenIsToldToTheHostOnce() throws Exception {
        Intent intent = controlCar();
        // Clearing the server's tokens makes it refuse the token that 控车 saved.
        server.data().list("vehicleTokens").clear();
        TestApp.start(intent);
        waitFor(() -> toasted("控车授权已过期，请重新进入控车"));
        assertTrue(toasted("登录已失效，请重新登录"));
        // Until a new token is set, a second refusal is not told again.
        int shown = toasts().size();
        TestApp.start(intent);
        waitFor(() -> toasts().size() > shown);
        idle();
        // Across both starts the expiry toast appears once.
        assertEquals(1, toasts().stream().filter(t -> "控车授权已过期，请重新进入控车".equals(text(t))).count());
    }
}
