/*
 * Exercises two printer screens against the stub server: the printer list with its add screen, and
 * the single-printer screen with its preview, printer-type switch, time picker and unbinding. Each
 * flow first tries an input that is refused and checks the toast and that no printer was stored,
 * then an accepted input and the record it leaves. printer() looks up the server's printers list
 * by serial number and is null when none matches, which is how a refused save is told apart from a
 * stored one. pickTime and spin turn the NumberPicker wheels in the hours dialog and call their
 * listener.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Printer settings (with the preview of the printer's picture): the single printer screen of a
 * store and the printer list of a store that binds several, opened as the personal centre opens them, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {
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
     * Starts a screen from a plain intent, the way its callers open it.
     */
    private static Activity start(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private JSONObject printer(String sn) {
        return server.data().find("printers", "sn", sn);
    }

    @Test
    public void addsAPrinterBoundToAChosenWarehouseFromThePrinterList() throws Exception {
        Activity list = start(POSPrinterListActivity.class);
        waitFor(() -> shows(list, "打印机名称：前台打印机"));
        assertTrue(shows(list, "绑定仓库：门店仓"));

        tap(list, R.id.tv_add_printer);
        Activity add = TestApp.start(shadowOf(list).getNextStartedActivity());
        type(add, R.id.et_fei_e_printer_name, "仓库打印机");
        type(add, R.id.et_printer_sn, "FE0002");
        type(add, R.id.et_printer_key, "key2");
        tap(add, R.id.ctv_fei_e_free_warehouse);
        waitFor(() -> shows(add, "总仓"));
        // Committing before any warehouse is ticked must fail: the toast asks for a warehouse and
        // no FE0002 record appears.
        tap(add, R.id.but_commit);
        assertEquals("请选择绑定仓库！", TestApp.toast());
        assertNull(printer("FE0002"));

        // The warehouse is chosen by clicking the row view that shows its name inside the
        // warehouse list.
        TestApp.find(add.findViewById(R.id.rcv_fei_e_free_warehouse), "总仓").performClick();
        tap(add, R.id.but_commit);
        waitFor(add::isFinishing);
        assertEquals("仓库打印机", printer("FE0002").getString("name"));
        // warehouseIds is kept as JSON array text, here holding the one warehouse that was chosen.
        assertEquals("[1]", printer("FE0002").getString("warehouseIds"));
    }

    @Test
    public void theSinglePrinterScreenShowsTheStoresPrinterAndSavesTheOtherType() throws Exception {
        Activity screen = start(NetPrinterSettingActivity.class);
        waitFor(() -> "FE0001".equals(((TextView) screen.findViewById(R.id.et_printer_sn)).getText().toString()));
        // The conform button stays hidden while a printer is bound; it shows again after the
        // unbinding below.
        assertEquals(View.GONE, screen.findViewById(R.id.but_conform).getVisibility());

        tap(screen, R.id.iv_printer_preview);
        Activity preview = TestApp.start(shadowOf(screen).getNextStartedActivity());
        assertEquals(PreviewImageActivity.class, preview.getClass());
        ZPhotoView photo = TestApp.find(preview.getWindow().getDecorView(), ZPhotoView.class);
        // The preview shows a bundled mipmap through its android.resource Uri, and the save button
        // is hidden.
        assertEquals("android.resource://com.pririvel.seller/mipmap/printer_img_preview_big", photo.getImageUri());
        assertEquals(View.GONE, preview.findViewById(com.jalrator.textile.common.R.id.btn_save).getVisibility());

        tap(screen, R.id.selector_kuai_mai);
        // Tapping the other type's selector saves at once: the store's printerType on the server
        // changes without any save tap.
        waitFor(() -> server.data().find("print_stores", "storeId", 1024).getIntValue("printerType") == 2);
        type(screen, R.id.et_kuai_mai_sn, "KM0009");
        tap(screen, R.id.tv_kuai_mai_end_time);
        // An end time of 08:30 is refused as not later than the start time; 21:00 passes further
        // down.
        pickTime(screen, 8, 30);
        tap(screen, R.id.but_kuaimai_save);
        assertEquals("结束时间要大于开始时间！", TestApp.toast());
        assertNull(printer("KM0009"));

        tap(screen, R.id.tv_kuai_mai_end_time);
        pickTime(screen, 21, 0);
        tap(screen, R.id.but_kuaimai_save);
        waitFor(() -> printer("KM0009") != null);
        assertEquals("21:00", printer("KM0009").getString("endTime"));
        assertEquals(80, printer("KM0009").getIntValue("volume"));
        // The saved record carries a volume of 80, which the test never typed, and no printKey for
        // this printer type.
        assertNull(printer("KM0009").get("printKey"));

        tap(screen, R.id.selector_fei_e);
        tap(screen, R.id.but_unbind);
        // Unbinding asks for confirmation, and tv_right is the dialog button that confirms it.
        ShadowDialog.getLatestDialog().findViewById(com.jalrator.textile.common.R.id.tv_right).performClick();
        waitFor(() -> printer("FE0001") == null);
        waitFor(() -> "".equals(((TextView) screen.findViewById(R.id.et_printer_sn)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.but_conform).getVisibility());
        // After unbinding, the new KM0009 record is first in the printers list.
        assertEquals("KM0009", server.data().list("printers").getJSONObject(0).getString("sn"));
    }

    /** Sets the business hours picker's wheels and confirms. */
    private static void pickTime(Activity screen, int hour, int minute) {
        // The picker is the latest dialog, opened by the tap on the end time.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin(picker.findViewById(R.id.hour), hour);
        spin(picker.findViewById(R.id.minute), minute);
        picker.findViewById(R.id.tv_conform).performClick();
        // Idling lets the confirm's effects settle before the caller taps save.
        TestApp.idle();
    }

    /** Turns a wheel to the value, as a user's swipe does. */
    static void spin(NumberPicker wheel, int value) {
        // The old value is read first so the listener gets the real before-and-after pair;
        // setValue alone does not call the listener.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
