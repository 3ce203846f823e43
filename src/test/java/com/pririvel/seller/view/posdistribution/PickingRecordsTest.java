/*
 * Follows three screens of picking records, starting from a DistributionListView in a bare
 * activity. The summary's picking link starts the per-customer list, a customer row starts that
 * customer's batches, and a batch row starts that batch's goods. Each intent is taken from the
 * shadow of the activity that fired it and launched with TestApp.start, so every screen loads its
 * data from the stub server. Batch times are built from LocalDate.now(), so the assertions match
 * only records dated on the day the test runs.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.PickingRecordActivity;
import com.pririvel.seller.activity.PickingRecordActivity2;
import com.pririvel.seller.activity.PickingRecordDetailsActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The distribution list's summary leads to the picking records of the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PickingRecordsTest {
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
    public void summaryOpensTheDaysPickingByCustomerThenTheirBatchesThenABatchsGoods() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DistributionListView list = new DistributionListView(host, null);
        host.setContentView(list);
        waitFor(() -> shows(host, "李记服装店"));

        host.findViewById(R.id.tv_picking_details).performClick();
        // This intent is taken right after the click. For the batch row below,
        // peekNextStartedActivity is waited on first; it leaves the intent in place for
        // getNextStartedActivity to take.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PickingRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity picking = TestApp.start(next);
        waitFor(() -> shows(picking, "周氏批发") && shows(picking, "李记服装店"));
        // the totals come from a request of their own
        waitFor(() -> "2".equals(((TextView) picking.findViewById(R.id.tv_title_num4)).getText().toString()));
        // This total is formatted with one decimal and no space after the sign, unlike the amounts
        // in the distribution summary.
        assertEquals("¥1740.0", ((TextView) picking.findViewById(R.id.tv_title_num2)).getText().toString());

        TestApp.row(picking, "李记服装店").performClick();
        Activity batches = TestApp.start(shadowOf(picking).getNextStartedActivity());
        assertEquals(PickingRecordActivity2.class, batches.getClass());
        waitFor(() -> shows(batches, LocalDate.now() + " 14:05:00") && shows(batches, LocalDate.now() + " 09:30:00"));
        // The batch screen's count is waited on separately from its rows, since its totals come
        // from their own request.
        waitFor(() -> "2".equals(((TextView) batches.findViewById(R.id.tv_title_num4)).getText().toString()));

        TestApp.row(batches, LocalDate.now() + " 09:30:00").performClick();
        waitFor(() -> shadowOf(batches).peekNextStartedActivity() != null);
        Activity goods = TestApp.start(shadowOf(batches).getNextStartedActivity());
        assertEquals(PickingRecordDetailsActivity.class, goods.getClass());
        waitFor(() -> shows(goods, "颜色规格：白色 M") && shows(goods, "颜色规格：黑色 L"));
    }
}
