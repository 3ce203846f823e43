/*
 * Drives recharge, withdrawal and card binding through MultiRechargeAndWithdrawalUtil, which setUp
 * builds on the content view of a started multi-account bill screen. Each flow begins with a util
 * call that shows an account popup; pickAccount chooses an account there, and next() starts
 * whatever screen the host started in response. From there the test types into each screen,
 * answers its popups and dialogs, and checks the server's pan_accounts and order records. unionPay
 * builds the recharge screen through an ActivityController, so a test can pause and resume it as
 * if returning from the payment app. The expected balances rest on the stub's data for two
 * accounts: 6000102401, which has a card, and 6000102402, which has none until the binding test.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static com.pririvel.seller.TestApp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;
import com.pririvel.seller.view.multiaccountbill.MultiRechargeAndWithdrawalUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Recharging, withdrawing and binding a card, started as the home tab starts them, through
 * MultiRechargeAndWithdrawalUtil, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawalTest {
    private StubServer server;
    /**
     * The host screen: the util's popups and started screens hang off it, so next() reads the
     * intents that it started.
     */
    private Activity host;
    /**
     * Recreated for each test on the host's content view.
     */
    private MultiRechargeAndWithdrawalUtil util;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        logIn("hongxin", "hx123456");
        host = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), MultiAccountBillActivity.class));
        util = new MultiRechargeAndWithdrawalUtil(host.findViewById(android.R.id.content));
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    private JSONObject account(String accountNo) {
        return server.data().find("pan_accounts", "accountNo", accountNo);
    }

    /** Picks the account in the account popup that the util shows, and confirms. */
    private void pickAccount(String name) throws Exception {
        // popup() returns the latest popup, which can be an earlier one that is already closed, so
        // the wait also checks isShowing.
        waitFor(() -> popup() != null && popup().isShowing());
        View sheet = popup().getContentView();
        tap(sheet, name);
        sheet.findViewById(R.id.btn_recharge_account_confirm).performClick();
        // Idling after the confirm lets the host act on the chosen account before the caller looks
        // for a started screen.
        TestApp.idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Activity next() throws Exception {
        // The started intent can come later than the confirm, so it is polled for before it is
        // taken and started.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return TestApp.start(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void rechargesByBankTransferToThePlatformsAccount() throws Exception {
        util.recharge(true, null);
        pickAccount("红鑫服饰");
        Activity recharge = next();
        // The fee-rate line appearing means the recharge screen has loaded the account's data.
        waitFor(() -> shows(recharge, "（手续费费率：0.6%）"));

        tap(recharge, R.id.ll_bank_click);
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Activity transfer = TestApp.start(shadowOf(recharge).getNextStartedActivity());
        waitFor(() -> shows(transfer, "织云平台资金监管账户"));
        assertTrue(shows(transfer, "15000099887766"));
        // The transfer screen shows the receiving account and the card number used for the
        // transfer, both from the stub data.
        assertTrue(shows(transfer, "6214830012340001"));
    }

    @Test
    public void withdrawsFromAnAccountWithTheFeeFreeAmount() throws Exception {
        // The pay password is set on the server's user record so that the password typed below
        // matches it.
        server.data().find("accounts", "member_name", "hongxin").put("pay_password", "246810");
        util.withdraw(null);
        pickAccount("红鑫服饰");
        Activity withdraw = next();
        waitFor(() -> shows(withdraw, "招商银行(0001)"));

        type(withdraw, R.id.edit_money, "100");
        tap(withdraw, R.id.btn_request_withdrawal);
        // The password entry is a popup too; the wait also needs its edittext, so the earlier
        // account popup is not taken for it.
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.edittext) != null);
        View pay = popup().getContentView();
        ((TextView) pay.findViewById(R.id.edittext)).setText("246810");
        pay.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "提现成功".equals(TestApp.toast()));
        // Withdrawing 100 leaves 1100.00 available, so the balance was 1200.00, the figure the
        // refusal test expects to stay untouched.
        assertEquals("1100.00", account("6000102401").getString("availBalance"));
        assertEquals("100.00", account("6000102401").getString("cashBalance"));
    }

    @Test
    public void withdrawingFromAnAccountWithoutACardBindsOneFirst() throws Exception {
        util.withdraw(null);
        // This account has no card, so withdrawing leads into the bind-a-card dialogs rather than
        // straight to a withdrawal screen.
        pickAccount("红鑫二店");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有绑定银行卡，请先绑卡再提现") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The second dialog's personal-bank option is clicked only once it is present and
        // clickable.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_person_bank) != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_person_bank).isClickable());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_person_bank).performClick();

        Activity bind = next();
        waitFor(() -> shows(bind, "王红鑫"));
        type(bind, R.id.edit_card_number, "6222020000000099");
        type(bind, R.id.edit_deposit_bank, "工商");
        // Typing part of a bank name opens a search popup; the list inside it marks the popup as
        // the bank search rather than an older one.
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.zrecy_list) != null);
        tap(popup().getContentView(), "中国工商银行");
        tap(bind, R.id.btn_confirm_binding);
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity verify = TestApp.start(shadowOf(bind).getNextStartedActivity());

        JSONObject transfer = server.data().find("pan_card_binds", "bank_no", "6222020000000099");
        // The amount the server recorded for this binding is typed back, along with the code the
        // server issued for bindcard to that phone number.
        type(verify, R.id.et_price, transfer.getString("amount"));
        type(verify, R.id.edit_message_code, server.data().captcha("bindcard", "13800000001"));
        tap(verify, R.id.btn_confirm_binding);
        waitFor(verify::isFinishing);
        assertEquals(1, account("6000102402").getIntValue("has_bind_card"));
        assertEquals("6222020000000099", account("6000102402").getString("bankNo"));
        // After binding, the verify screen goes straight on to the withdrawal screen, with the
        // account number and its 86.50 cash balance as extras.
        Intent withdraw = shadowOf(verify).getNextStartedActivity();
        assertEquals(MultiRequestWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("6000102402", withdraw.getStringExtra("accountNo"));
        assertEquals("86.50", withdraw.getStringExtra("cashBalance"));
    }

    /** Opens the withdrawal screen of the account with a card, as withdrawing from the home tab does. */
    private Activity withdrawalScreen() throws Exception {
        util.withdraw(null);
        pickAccount("红鑫服饰");
        Activity withdraw = next();
        waitFor(() -> shows(withdraw, "招商银行(0001)"));
        return withdraw;
    }

    @Test
    public void aWithdrawalIsRefusedBelowSixYuanAboveTheBalanceAndWithAWrongPayPassword() throws Exception {
        server.data().find("accounts", "member_name", "hongxin").put("pay_password", "246810");
        Activity withdraw = withdrawalScreen();
        // 5 is below the 6-yuan minimum, so a dialog shows and is dismissed before the next amount
        // is tried.
        type(withdraw, R.id.edit_money, "5");
        tap(withdraw, R.id.btn_request_withdrawal);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现最小金额不能小于6元") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // 1200.01 is one cent above the 1200.00 available balance and is refused with a toast.
        type(withdraw, R.id.edit_money, "1200.01");
        tap(withdraw, R.id.btn_request_withdrawal);
        assertEquals("输入金额不能大于可提现金额", TestApp.toast());

        type(withdraw, R.id.edit_money, "100");
        tap(withdraw, R.id.btn_request_withdrawal);
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.edittext) != null);
        ((TextView) popup().getContentView().findViewById(R.id.edittext)).setText("123456");
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误，请重试") != null);
        assertEquals("1200.00", account("6000102401").getString("availBalance"));
    }

    /** Opens the Alipay recharge screen of the account, as recharging from the home tab does. */
    private ActivityController<UnionpayActivity> unionPay(String account) throws Exception {
        util.recharge(true, null);
        pickAccount(account);
        Activity recharge = next();
        waitFor(() -> shows(recharge, "（手续费费率：0.6%）"));
        tap(recharge, R.id.ll_yinlian_zfb_click);
        // setup() runs the intent the recharge screen started through create, start and resume,
        // and the controller is returned for later lifecycle steps.
        return Robolectric.buildActivity(UnionpayActivity.class, shadowOf(recharge).getNextStartedActivity()).setup();
    }

    @Test
    public void aUnionPayRechargeStaysUnpaidWithoutAPayment() throws Exception {
        ActivityController<UnionpayActivity> controller = unionPay("红鑫服饰");
        Activity union = controller.get();
        type(union, R.id.edit_money, "100");
        // On this account a recharge of 100 shows no fee, while the other account shows 0.60 for
        // the same amount.
        assertTrue(shows(union, "充值手续费：0.00元"));
        tap(union, R.id.but_recharge);
        waitFor(() -> shadowOf(union).peekNextStartedActivity() != null);
        // Paying leaves the app through an intent with the alipays scheme, which nothing answers
        // in this test.
        assertEquals("alipays", shadowOf(union).getNextStartedActivity().getData().getScheme());

        // Pausing and resuming acts as the return from the payment app; the dialog shown after
        // that is then confirmed with tv_ok.
        controller.pause().resume();
        TestApp.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "未充值成功，请重新充值！".equals(TestApp.toast()));
        // The server's order keeps status 1 when no payment was marked on it.
        assertEquals(1, server.data().list("pan_union_orders").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void aUnionPayRechargeSeenPaidCreditsTheAmountLessTheFeeOnce() throws Exception {
        Activity union = unionPay("红鑫二店").get();
        type(union, R.id.edit_money, "100");
        // 100 at the 0.6% rate costs 0.60, so 99.40 arrives.
        assertTrue(shows(union, "实际到账金额：99.40元"));
        tap(union, R.id.but_recharge);
        waitFor(() -> shadowOf(union).peekNextStartedActivity() != null);

        // Marking the server's order with status 3 is picked up without any tap, and the success
        // toast follows.
        server.data().list("pan_union_orders").getJSONObject(0).put("status", 3);
        waitFor(() -> "充值成功".equals(TestApp.toast()));
        // Forty more idle passes give any repeated check time to run; a second credit would push
        // the balance to 285.30.
        for (int i = 0; i < 40; i++) {
            TestApp.idle();
        }
        assertEquals("185.90", account("6000102402").getString("availBalance"));
        tap(host, "红鑫二店");
        // The host's bill list for the account shows the credit and the new balance.
        waitFor(() -> shows(host, "+99.40") && shows(host, "余额 ¥ 185.90"));
    }

    @Test
    public void aUnionPayAmountStartedWithADotBecomesZeroPoint() throws Exception {
        Activity union = unionPay("红鑫二店").get();
        type(union, R.id.edit_money, ".");
        // A leading dot is turned into "0." as it is typed.
        assertEquals("0.", ((TextView) union.findViewById(R.id.edit_money)).getText().toString());
    }

    @Test
    public void aUnionPayFeeOnACentIsNotRoundedUpAnotherCent() throws Exception {
        Activity union = unionPay("红鑫二店").get();
        type(union, R.id.edit_money, "150");
        // 150 × 0.6% is exactly 0.90; expecting 0.90 rather than 0.91 checks that the fee is not
        // rounded up, which leaves 149.10.
        assertTrue(shows(union, "充值手续费：0.90元"));
        assertTrue(shows(union, "实际到账金额：149.10元"));
    }

    @Test
    public void rechargingNeedsAnOpenedAccountAndATransferACard() throws Exception {
        util.recharge(true, null);
        pickAccount("红鑫二店");
        Activity recharge = next();
        waitFor(() -> shows(recharge, "（手续费费率：0.6%）"));
        tap(recharge, R.id.ll_bank_click);
        // This account has no card, so the bank-transfer option is refused with a toast.
        waitFor(() -> "您还没有绑定银行卡，无法进行转账充值！".equals(TestApp.toast()));

        // With no accounts left on the server, recharging shows the dialog that asks for an
        // account to be opened first.
        server.data().list("pan_accounts").clear();
        util.recharge(true, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未开户，请先去我的页面完成开户再来操作") != null);
    }

    @Test
    public void cardBindingIsRefusedWhereTheBankBlocksIt() throws Exception {
        // A block record for store 1024 makes card binding end with its actionDesc text shown in
        // the dialog.
        JSONObject block = new JSONObject();
        block.put("store_id", 1024);
        block.put("actionCode", "E004");
        block.put("actionDesc", "该账户暂不支持绑卡");
        server.data().list("pan_action_blocks").add(block);
        util.withdraw(null);
        pickAccount("红鑫二店");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有绑定银行卡，请先绑卡再提现") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该账户暂不支持绑卡") != null);
        // The refusing dialog offers no personal-bank option.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_person_bank));
    }
}
