/*
 * Drives the credit screens under Robolectric against a StubServer that is started and logged in
 * as the store owner before each test and stopped after it. Each test opens a screen, waits for
 * rows built from the server's seeded data, and taps labelled buttons in a row or in a dialog. It
 * then checks what the next screen shows and what the server's data now holds, read back through
 * contractState or server.data(). A screen opened from a row is fetched with next() after the tap
 * that opens it.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.activity.Screens.dialog;
import static com.pririvel.seller.activity.Screens.next;
import static com.pririvel.seller.activity.Screens.open;
import static com.pririvel.seller.TestApp.row;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import stubserver.StubServer;

/**
 * The credit (payment-day) screens, opened as the credit tab and the home page open them,
 * against the stand-in server, logged in as the store's owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CreditJobsTest {
    /**
     * Fresh for each test, so changes one test makes to the server's data never reach another.
     */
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

    private String contractState(int id) {
        // Reads the stored state of the contract with this contractId, so a check sees what the
        // screen sent rather than what it displays.
        return server.data().find("credit_contracts", "contractId", id).getString("state");
    }

    /** The file that the dialog shown last says the export was saved to, or null. */
    private static String savedTo() {
        // Without any dialog there is no content view to read, so the method falls through to
        // null.
        TextView content = ShadowDialog.getLatestDialog() == null ? null : dialog().findViewById(R.id.tv_content);
        String text = content == null ? "" : content.getText().toString();
        // Only a dialog whose text starts with the saved-to prefix counts; the path is whatever
        // follows that prefix, and any other dialog text gives null.
        return text.startsWith("资源已保存到：") ? text.substring("资源已保存到：".length()) : null;
    }

    @Test
    public void historyBillOpensItsDetailStatementAndLog() throws Exception {
        Activity bills = open(HistoryBillActivity.class);
        waitFor(() -> shows(bills, "用户名:lilei") && shows(bills, "用户名:hanmeimei"));
        tap(row(bills, "用户名:lilei"), "账单明细");
        Activity detail = next(bills);
        waitFor(() -> shows(detail, "纯棉T恤 白色 M") && shows(detail, "牛仔裤 蓝色 L"));
        tap(row(bills, "用户名:lilei"), "对账单");
        Activity statement = next(bills);
        // The statement lays out the goods with two spaces before the colour, unlike the single
        // space on the detail screen checked above.
        waitFor(() -> shows(statement, "纯棉T恤  白色 M") && shows(statement, "860.00"));
        // the export saves the statement's rows as a workbook, on the device's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(statement, "导出数据");
        // The export finishes asynchronously, so the test waits for the saved-to dialog before
        // opening the file.
        waitFor(() -> savedTo() != null);
        // The workbook is a zip archive, so its first sheet's XML is read straight from the file
        // and searched for cell text nodes.
        try (ZipFile workbook = new ZipFile(savedTo())) {
            String sheet = new String(workbook.getInputStream(workbook.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(sheet.contains("<t>纯棉T恤</t>") && sheet.contains("<t>TX001</t>") && sheet.contains("<t>牛仔裤</t>") && sheet.contains("<t>860.00</t>"));
            // Goods that appear in other bills' details must not leak into this statement's
            // export.
            assertFalse(sheet.contains("<t>羊毛大衣</t>"));
        }
        tap(row(bills, "用户名:lilei"), "操作日志");
        Activity log = next(bills);
        waitFor(() -> shows(log, "第1期账单已还清 ¥860.00"));
    }

    @Test
    public void contractsAreAgreedToRefusedAndEnded() throws Exception {
        Activity audit = open(ToAuditListActivity.class);
        waitFor(() -> shows(audit, "用户名：zhangsan") && shows(audit, "用户名：wangwu"));
        tap(row(audit, "用户名：zhangsan"), "通过");
        waitFor(() -> !shows(audit, "用户名：zhangsan"));
        // Approving removes the row from the pending list and moves contract 3003 to "effect" on
        // the server.
        assertEquals("effect", contractState(3003));

        // Refusing requires a reason typed into the dialog before it is confirmed.
        tap(row(audit, "用户名：wangwu"), "拒绝");
        ((TextView) dialog().findViewById(R.id.editText)).setText("额度过高");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(audit, "用户名：wangwu"));
        assertEquals("rejected", contractState(3004));

        tap(audit, "生效中");
        waitFor(() -> shows(audit, "用户名：zhangsan") && shows(audit, "用户名：lilei"));
        // A contract with a bill still open is not ended.
        tap(row(audit, "用户名：lilei"), "终止");
        // lilei's contract still has an open bill, so ending it shows the failure dialog and
        // contract 3001 keeps its "effect" state.
        waitFor(() -> Screens.dialogShows("终止失败"));
        assertEquals("effect", contractState(3001));
        tap(row(audit, "用户名：zhangsan"), "终止");
        // The reason dialog appears only after the tap is handled, so the test waits for its edit
        // field before typing.
        waitFor(() -> dialog().findViewById(R.id.editText) != null);
        ((TextView) dialog().findViewById(R.id.editText)).setText("用户申请终止");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(audit, "用户名：zhangsan"));
        assertEquals("closed", contractState(3003));
    }

    @Test
    public void unbilledCreditShowsItsOrders() throws Exception {
        Activity bills = open(NotBillActivity.class);
        waitFor(() -> shows(bills, "用户名:lilei"));
        // The remaining-credit figure comes from the server's data and is shown on the row before
        // any tap.
        assertTrue(shows(bills, "剩余可用金额:4650.00"));
        tap(row(bills, "用户名:lilei"), "账单明细");
        Activity detail = next(bills);
        waitFor(() -> shows(detail, "针织衫 灰色 S"));
    }

    @Test
    public void preferentialRepaymentIsAgreedToAndItsBillShown() throws Exception {
        Activity audit = open(PreferentialPaymentAuditActivity.class);
        waitFor(() -> shows(audit, "用户名 lilei（李雷服饰）") && shows(audit, "用户名 hanmeimei（梅梅小铺）"));
        tap(row(audit, "用户名 lilei（李雷服饰）"), "同意");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !shows(audit, "用户名 lilei（李雷服饰）"));
        // Agreeing asks for confirmation first; only after it is confirmed does discount 7001
        // reach state 1.
        assertEquals(1, server.data().find("credit_discounts", "id", "7001").getIntValue("state"));

        tap(audit, "审核通过");
        waitFor(() -> shows(audit, "用户名 lilei（李雷服饰）"));
        tap(row(audit, "用户名 lilei（李雷服饰）"), "账单明细");
        Activity detail = next(audit);
        waitFor(() -> shows(detail, "羊毛大衣 驼色 M"));
    }

    @Test
    public void aPreferentialRepaymentWithoutAnAmountAsksBeforeItIsAgreedTo() throws Exception {
        // Removing the amount field from the seeded discount checks that agreeing still works and
        // still reaches state 1.
        server.data().find("credit_discounts", "id", "7001").remove("discountAmountYuan");
        Activity audit = open(PreferentialPaymentAuditActivity.class);
        waitFor(() -> shows(audit, "用户名 lilei（李雷服饰）"));
        tap(row(audit, "用户名 lilei（李雷服饰）"), "同意");
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.data().find("credit_discounts", "id", "7001").getIntValue("state") == 1);
    }

    @Test
    public void preferentialRepaymentsAreSearchedByAccount() throws Exception {
        Activity search = TestApp.start(PreferentialPaymentSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 0));
        waitFor(() -> shows(search, "用户名 lilei（李雷服饰）"));
        TestApp.type(search, R.id.et_search, "han");
        // Typing filters by account: "han" keeps hanmeimei and drops lilei.
        waitFor(() -> shows(search, "用户名 hanmeimei（梅梅小铺）") && !shows(search, "用户名 lilei（李雷服饰）"));
    }

    @Test
    public void aBillOwedToTheUserIsRefundedByCodeOnlyOnceTheCodeIsPaid() throws Exception {
        // Changed before the screen opens, so this account setting is already in effect when the
        // refund is started.
        server.data().find("credit_merchant_accounts", "accountNo", "MA1024").put("refundPaymentType", 1);
        // Holds the seeded bill object itself, so the later assertions see the server's in-place
        // updates to it.
        JSONObject owed = server.data().list("credit_bills").getJSONObject(5);
        Activity bills = open(TobepaidPaymentActivity.class);
        waitFor(() -> shows(bills, "¥-60.00") && shows(bills, "¥1200.00") && shows(bills, "¥540.00"));
        // The total is the sum of the three bills: 1200.00 + 540.00 − 60.00 = 1680.00.
        assertTrue(shows(bills, "1680.00"));
        tap(row(bills, "¥-60.00"), "退款");
        // The refund dialog shows the owed amount without its minus sign.
        waitFor(() -> Screens.dialogShows("¥60.00"));
        dialog().findViewById(R.id.tv_right).performClick();
        TestApp.idle();
        tap(dialog(), "支付宝扫码");
        tap(dialog(), "立即支付");
        waitFor(() -> server.data().list("pay_qrcodes").size() == 1);
        // Forty idle passes let the dialog poll the code's state repeatedly; while the code stays
        // unpaid, the bill keeps billingStatus "1" and its row stays.
        for (int i = 0; i < 40; i++) {
            TestApp.idle(); // the dialog keeps asking whether the code is paid
        }
        assertEquals("1", owed.getString("billingStatus"));
        assertTrue(shows(bills, "¥-60.00"));

        // Once the code's state is set to 3, the next poll removes the row and sets the bill's
        // billingStatus to "3".
        server.data().list("pay_qrcodes").getJSONObject(0).put("state", 3);
        waitFor(() -> !shows(bills, "¥-60.00"));
        assertEquals("3", owed.getString("billingStatus"));
    }

    @Test
    public void bookedCreditShowsItsTotalAndEntries() throws Exception {
        Activity booked = open(AlreadyCreditPaymentActivity.class);
        waitFor(() -> shows(booked, "+1200.00"));
        // The header total is read from its own view, not searched among all shown text.
        assertEquals("2310.00", ((TextView) booked.findViewById(R.id.tv_should_amount)).getText().toString());
        // The row itself is clicked rather than a labelled button within it, and the click opens
        // the detail screen.
        row(booked, "+1200.00").performClick();
        Activity detail = next(booked);
        waitFor(() -> shows(detail, "羊毛大衣 驼色 M"));
    }
}
