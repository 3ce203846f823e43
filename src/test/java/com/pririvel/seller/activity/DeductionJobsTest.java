/*
 * Drives the deduction-amount and deduction-user audit screens under Robolectric against a
 * StubServer that is started and logged in as the store owner before each test. The tests tick
 * rows or the select-all box, run batch approve or refuse, and then read each record's state from
 * the server's data through the state helper. The select-all label carries a count of the ticked
 * rows, which the tests use to check selection before and after a batch. count walks the view tree
 * to check that paging shows each store exactly once.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.row;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The deduction audits, opened as the home page opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DeductionJobsTest {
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
     * Looks up a record by id in the named list and reads its state; fastjson's getIntValue gives
     * 0 when the field is absent.
     */
    private int state(String list, int id) {
        return server.data().find(list, "id", id).getIntValue("state");
    }

    @Test
    public void deductionAmountsAreAgreedToInABatch() throws Exception {
        Activity audit = TestApp.start(DeductionAmountAuditActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(audit, "星光童装") && shows(audit, "阳光女装"));
        // Nothing ticked: nothing is sent.
        tap(audit, "批量通过");
        // The check happens on the screen itself, so the toast appears without waiting on the
        // server.
        assertEquals("请勾选数据", TestApp.toast());
        row(audit, "星光童装").findViewById(R.id.ctv_store_check).performClick();
        // The select-all label counts the ticked rows, here one.
        assertTrue(shows(audit, "全选(1)"));
        tap(audit, "批量通过");
        waitFor(() -> !shows(audit, "星光童装"));
        assertEquals(1, state("credit_deduction_records", 5001));
        // The unticked record 5002 keeps state 0, so the batch touched only the ticked row.
        assertEquals(0, state("credit_deduction_records", 5002));
    }

    @Test
    public void theSelectAllBoxIsClearedAfterABatch() throws Exception {
        Activity audit = TestApp.start(DeductionAmountAuditActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(audit, "星光童装") && shows(audit, "阳光女装"));
        tap(audit, "全选(0)");
        tap(audit, "批量拒绝");
        waitFor(() -> !shows(audit, "星光童装") && !shows(audit, "阳光女装"));
        // After the batch the select-all label returns to a count of zero rather than keeping the
        // previous selection.
        assertTrue(shows(audit, "全选(0)"));
    }

    /**
     * A taller screen lets the list lay out and show rows from both pages, which count needs
     * because it only counts shown views.
     */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void auditedDeductionsLoadPageAfterPage() throws Exception {
        Activity audit = TestApp.start(DeductionAmountAuditActivity.createIntent(RuntimeEnvironment.getApplication()));
        tap(audit, "已审核");
        // 12 audited, 10 a page: the second page follows the first, each store once.
        waitFor(() -> shows(audit, "城西三店"));
        // Exactly one match for a first-page store and one for a second-page store means the
        // second page was appended without repeating rows.
        assertEquals(1, count(audit.getWindow().getDecorView(), "城南一店"));
        assertEquals(1, count(audit.getWindow().getDecorView(), "城西三店"));
        assertTrue(shows(audit, "已拒绝") && shows(audit, "已通过"));
    }

    @Test
    public void deductionUsersAreRefusedAll() throws Exception {
        Activity audit = TestApp.start(DeductionUserAuditActivity.createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(audit, "赵六(13900000105)") && shows(audit, "孙七(13900000106)"));
        tap(audit, "全选(0)");
        assertTrue(shows(audit, "全选(2)"));
        tap(audit, "批量拒绝");
        waitFor(() -> !shows(audit, "赵六(13900000105)") && !shows(audit, "孙七(13900000106)"));
        // Refusing sets both deduction users to state 30.
        assertEquals(30, state("credit_deduction_users", 6001));
        assertEquals(30, state("credit_deduction_users", 6002));
        tap(audit, "已审核");
        // The refused users now appear under the audited tab alongside 周八, an already-audited
        // record.
        waitFor(() -> shows(audit, "赵六(13900000105)") && shows(audit, "周八(13900000107)"));
    }

    private static int count(View view, String text) {
        // Counts this view when it is a shown TextView whose whole text equals the given text,
        // then adds the matches of every child if it is a ViewGroup; a plain view ends the
        // recursion.
        int n = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }
}
