/*
 * Drives four personal-centre device settings screens under Robolectric against a StubServer that
 * is started and logged in as the store owner before each test: print sort rules, voice broadcast,
 * paper requisitions and product info fields. Each screen is started from a plain explicit intent,
 * driven through its dialogs, wheels and check boxes, and then checked against the server's
 * records: print_rules, voice_devices, broadcast_scenes and config_settings. Dialogs are always
 * fetched as the most recent one shown, so each lookup must follow the tap that opens its dialog.
 * Date wheels are turned by the spin helper shared with PrinterSettingsTest.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.drag;
import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.PrinterSettingsTest.spin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.view.paper.PaperRequisitionListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The device settings of the personal centre: print sort rules, voice broadcast, paper
 * requisitions and the goods fields shown; each screen opened as the personal centre opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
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
     * Starts the screen with a bare explicit intent and no extras.
     */
    private static Activity start(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private JSONObject rules() {
        // The print rules of store 1024, read anew on each call so that every check sees the
        // latest saved values.
        return server.data().find("print_rules", "storeId", 1024);
    }

    @Test
    public void printSortRulesShowTheStoresAndSaveAWheelChoiceAndNewKeywords() throws Exception {
        Activity screen = start(PrintSortSettingActivity.class);
        waitFor(() -> shows(screen, "相同系列  -  相同颜色  - 相同尺码"));
        assertTrue(shows(screen, "订单"));
        waitFor(() -> shows(screen, "卫衣") && shows(screen, "T恤"));

        tap(screen, R.id.tv_printer_sort_rule);
        Dialog wheel = ShadowDialog.getLatestDialog();
        // One wheel item is taken to be five times 16sp in pixels, so the drag below moves the
        // wheel up by two items.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, screen.getResources().getDisplayMetrics()) * 5;
        drag(wheel.findViewById(R.id.wheel_view), -2 * item);
        wheel.findViewById(R.id.tv_ok).performClick();
        // Confirming the wheel choice saves "4,5" as the default sort and updates the label shown
        // on the screen.
        waitFor(() -> "4,5".equals(rules().getString("defaultSort")));
        assertTrue(shows(screen, "相同链接  - 相同规格"));

        tap(screen, R.id.tv_add_keyword);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(com.jalrator.textile.common.R.id.editText)).setText(" ");
        add.findViewById(com.jalrator.textile.common.R.id.tv_ok).performClick();
        // A blank keyword is refused with a toast and nothing is saved.
        assertEquals("请输入关键词!", TestApp.toast());
        ((EditText) add.findViewById(com.jalrator.textile.common.R.id.editText)).setText("超过十个字的关键词一二三");
        add.findViewById(com.jalrator.textile.common.R.id.tv_ok).performClick();
        // This keyword has 12 characters, above the 10-character limit, so it is refused as well.
        assertEquals("每个关键词最多不超过10个字符！", TestApp.toast());

        tap(screen, R.id.tv_add_keyword);
        add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(com.jalrator.textile.common.R.id.editText)).setText("牛仔裤， 卫衣");
        add.findViewById(com.jalrator.textile.common.R.id.tv_ok).performClick();
        waitFor(() -> shows(screen, "牛仔裤"));
        assertEquals("[\"卫衣\",\"T恤\",\"牛仔裤\"]", rules().getString("customSort"));
    }

    @Test
    public void voiceBroadcastAddsACloudMegaphoneOnceItIsOnlineAndSavesTheCarSettings() throws Exception {
        Activity screen = start(VoiceBroadcastSettingActivity.class);
        waitFor(() -> shows(screen, "编号:   FE0001") && shows(screen, "在线"));
        // The car send and print boxes start checked from the saved settings, while the car back
        // box starts unchecked.
        waitFor(() -> ((CheckBox) screen.findViewById(R.id.checkbox_car_send)).isChecked()
                && ((CheckBox) screen.findViewById(R.id.checkbox_car_print)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.checkbox_car_back)).isChecked());

        addMegaphone(screen, "LB1002");
        waitFor(() -> "未查询到设备，请检查设备是否在线".equals(TestApp.toast()));
        // Serial LB1002 is not found, so a toast reports it, yet the device is still listed as
        // offline and must be deleted through a confirm dialog.
        waitFor(() -> shows(screen, "离线"));
        tap(screen, R.id.tv_megaphone_delete);
        ShadowDialog.getLatestDialog().findViewById(com.jalrator.textile.common.R.id.tv_ok).performClick();
        waitFor(() -> !shows(screen, "编号:   LB1002"));

        addMegaphone(screen, "LB1001");
        waitFor(() -> "添加成功".equals(TestApp.toast()));
        waitFor(() -> shows(screen, "编号:   LB1001"));
        tap(screen, R.id.checkbox_pay_megaphone);
        // Unticking the pay megaphone box saves enabled 0 for LB1001.
        waitFor(() -> server.data().find("voice_devices", "sn", "LB1001").getIntValue("enabled") == 0);

        tap(screen, R.id.checkbox_car_back);
        // Ticking car back saves the scene list [1,2,3] for this broadcast uuid.
        waitFor(() -> "[1,2,3]".equals(server.data().find("broadcast_scenes", "uuid", 50001).getString("scenes")));
    }

    private static void addMegaphone(Activity screen, String sn) {
        tap(screen, R.id.tv_add_megaphone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sn)).setText(sn);
        dialog.findViewById(com.jalrator.textile.common.R.id.tv_ok).performClick();
        // A single idle pass sends the add request; callers then wait for its toast and for the
        // row it produces.
        TestApp.idle();
    }

    @Test
    public void paperRequisitionsShowTheTotalsAndTheDaysOfAPickedRange() throws Exception {
        Activity screen = start(PaperRequisitionActivity.class);
        waitFor(() -> shows(screen, "05-08"));
        // Among the totals, the 730 and 1170 shown together add up to 1900: 1900 − 730 = 1170.
        assertTrue(shows(screen, "1900") && shows(screen, "730") && shows(screen, "1170"));
        assertTrue(shows(screen, "更新至: 2024-06-01 10:00:00"));

        pickDate(screen, R.id.tv_endTime, 2024, 5, 7);
        pickDate(screen, R.id.tv_startTime, 2024, 5, 8);
        // Setting a start date later than the chosen end date is refused with a toast, and the
        // range is not loaded again.
        assertEquals("起始日期不能晚于结束日期", TestApp.toast());

        pickDate(screen, R.id.tv_endTime, 2024, 6, 30);
        waitFor(() -> shows(screen, "-10"));
        // Widening the range makes the list hold exactly two day entries, one for each date
        // checked next.
        assertEquals(2, ((PaperRequisitionListView) screen.findViewById(R.id.recyclerview)).getData().size());
        assertTrue(shows(screen, "06-01") && shows(screen, "05-08"));
    }

    /** Opens the date picker of the field, turns its wheels to the date and confirms. */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        // The picker opens as the most recent dialog, and its year, month and day wheels are
        // looked up in that dialog's window.
        tap(screen, field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin(picker.findViewById(R.id.year), year);
        spin(picker.findViewById(R.id.month), month);
        spin(picker.findViewById(R.id.day), day);
        picker.findViewById(R.id.tv_sure).performClick();
        TestApp.idle();
    }

    @Test
    public void productInfoFieldsKeepOneAndSaveTheChoice() throws Exception {
        Activity screen = start(ProductInfoDisplaySettingsActivity.class);
        // Field 4 starts selected and field 3 does not, both as loaded from the saved settings.
        waitFor(() -> screen.findViewById(R.id.mCheckBox4).isSelected());
        assertFalse(screen.findViewById(R.id.mCheckBox3).isSelected());
        for (int box : new int[]{R.id.mCheckBox1, R.id.mCheckBox2, R.id.mCheckBox4}) {
            tap(screen, box);
        }
        // Tapping fields 1, 2 and 4 leaves field 5 as the only one selected, so deselecting it is
        // refused with a toast and it stays selected.
        tap(screen, R.id.mCheckBox5);
        waitFor(() -> "至少选择一个商品信息字段".equals(TestApp.toast()));
        assertTrue(screen.findViewById(R.id.mCheckBox5).isSelected());

        tap(screen, R.id.mCheckBox6);
        tap(screen, R.id.tv_save);
        // Saving finishes the screen, after which the choice is stored as "5,6" in the product
        // info display setting.
        waitFor(screen::isFinishing);
        assertEquals("5,6", server.data().find("config_settings", "name", "productInfoDisplaySettings").getString("param"));
    }
}
