/*
 * Checks that a DistributionListView placed straight into a bare Robolectric activity loads its
 * customer rows from the stub server and fills in its summary counters. Before each test, setUp
 * starts a fresh server and logs in, and tearDown stops that server afterwards. The test resets
 * the filter before attaching the view. It then waits for two customer names before reading the
 * warehouses and totals, because the rows only appear once the server has answered.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The T2 tab's distribution list as the tab inflates it: one row per customer group with its warehouse, and the
 * summary over all groups above them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DistributionListTest {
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
    public void showsEachCustomerGroupWithItsWarehouseUnderTheSummary() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DistributionListView list = new DistributionListView(host, null);
        list.resetFilter();
        host.setContentView(list);
        waitFor(() -> shows(host, "李记服装店") && shows(host, "周氏批发"));
        assertEquals(true, shows(host, "总仓") && shows(host, "门店仓") && shows(host, "KH002"));
        // These are exact string comparisons: the amount carries a no-break space after the
        // currency sign, and the customer count keeps a trailing space.
        assertEquals("22 / ¥\u00a01508.00", ((TextView) host.findViewById(R.id.tvPendingCount)).getText().toString());
        assertEquals("1 / ¥\u00a059.00", ((TextView) host.findViewById(R.id.tvExceptionCount)).getText().toString());
        assertEquals("3 ", ((TextView) host.findViewById(R.id.tvCustomerCount)).getText().toString());
    }
}
