/*
 * Walks the receive record screens. The together activity's unpaid page lists customers, and a
 * customer row starts the single-user activity with only that customer's receipts and totals. A
 * receipt row then starts the detail activity with its goods. Each next activity comes from the
 * intent its parent started and is launched through TestApp.start, so each screen loads its data
 * from the stub server.
 */
package com.pririvel.seller.view.posdistribution;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.activity.DistributionRecordDetailsActivity;
import com.pririvel.seller.activity.ReceiveRecordSingleUserActivity;
import com.pririvel.seller.activity.ReceiveRecordUserTogetherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The day's receive records: unpaid by customer, one customer's receipts (only its own), one receipt's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReceiveRecordsTest {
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
    public void unpaidCustomersLeadToTheirReceiptsAndAReceiptsGoods() throws Exception {
        Activity records = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ReceiveRecordUserTogetherActivity.class));
        // The unpaid tab label with its count shows the counts have loaded before the pager is
        // moved.
        waitFor(() -> shows(records, "待支付（2）"));
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(2, false);
        // The fragment is found by the tag FragmentPagerAdapter gives its pages, built from the
        // pager id and the page index, so that only this page's view is searched.
        View unpaid = ((FragmentActivity) records).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":2").getView();
        waitFor(() -> shows(unpaid, "周氏批发") && shows(unpaid, "李记服装店"));

        TestApp.row(unpaid, "李记服装店").performClick();
        Activity receipts = TestApp.start(shadowOf(records).getNextStartedActivity());
        assertEquals(ReceiveRecordSingleUserActivity.class, receipts.getClass());
        // The total, the count and the receipt's account must all be on screen together before the
        // next step; the other customer must not appear.
        waitFor(() -> shows(receipts, "¥505.00") && "5".equals(((TextView) receipts.findViewById(R.id.tv_title_num2)).getText().toString())
                && shows(receipts, "KH001"));
        assertEquals(false, shows(receipts, "周氏批发"));

        TestApp.row(receipts, "KH001").performClick(); // the header shows the total too
        Activity goods = TestApp.start(shadowOf(receipts).getNextStartedActivity());
        assertEquals(DistributionRecordDetailsActivity.class, goods.getClass());
        waitFor(() -> shows(goods, "商品名称：牛仔直筒裤") && shows(goods, "商品名称：纯棉圆领T恤"));
    }
}
