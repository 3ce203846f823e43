/*
 * Opens the print record list for customer id 20001 through its getStartIntent and checks it
 * against the stub server's records. The tests cover three things: reprinting a batch stores a new
 * reprint record, the batch-print dialog counts nothing for an over-long start serial, and a
 * unique-code batch opens its code list. Each test first waits for a batch label on a row, since
 * the list loads asynchronously.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.DistributionPrintRecordListActivity;
import com.pririvel.seller.activity.DistributionPrintUniqueCodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A customer's distribution print records, printing a purchase-order batch again and a unique-code batch's codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PrintRecordsTest {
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

    @Test
    public void reprintingABatchAddsAReprintRecord() throws Exception {
        Activity records = TestApp.start(DistributionPrintRecordListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "20001"));
        waitFor(() -> shows(records, "打印批次：PB0001"));
        assertEquals(false, shows(records, "打印批次：PB0002"));

        TestApp.row(records, "打印批次：PB0001").findViewById(R.id.tv_reprint).performClick();
        // The reprint asks for confirmation, and pressing tv_right in the latest dialog goes ahead
        // with it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Success shows as both the new batch PB0004 on the list and the toast. The stored
        // record's printType of 3 and the 补打 label on screen mark it as a reprint.
        waitFor(() -> shows(records, "打印批次：PB0004") && "打印成功".equals(TestApp.toast()));
        assertEquals(3, server.data().find("print_records", "printBatchNo", "PB0004").getIntValue("printType"));
        assertEquals(true, shows(records, "补打"));
    }

    @Test
    public void aTooLongSerialInTheBatchReprintCountsNothing() throws Exception {
        Activity records = TestApp.start(DistributionPrintRecordListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "20001"));
        waitFor(() -> shows(records, "打印批次：PB0003"));
        TestApp.row(records, "打印批次：PB0003").findViewById(R.id.tv_batch_print).performClick();
        TextView count = ShadowDialog.getLatestDialog().findViewById(R.id.tv_print_num);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_start_no)).setText("12345678901");
        // trim drops any padding around the label before comparing.
        assertEquals("打印数量：0", count.getText().toString().trim());
    }

    @Test
    public void aUniqueCodePrintOpensItsCodes() throws Exception {
        Activity records = TestApp.start(DistributionPrintRecordListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "20001"));
        waitFor(() -> shows(records, "打印批次：PB0003"));
        // The row's source label marks PB0003 as a unique-code print; tapping that row opens the
        // code detail screen.
        assertEquals(true, shows(TestApp.row(records, "打印批次：PB0003"), "打印来源：唯一码"));

        TestApp.row(records, "打印批次：PB0003").performClick();
        Activity codes = TestApp.start(shadowOf(records).getNextStartedActivity());
        assertEquals(DistributionPrintUniqueCodeDetailActivity.class, codes.getClass());
        // The code screen must list the SKU code and its quantity.
        waitFor(() -> shows(codes, "商品编码：SKU10011") && shows(codes, "× 5"));
    }
}
