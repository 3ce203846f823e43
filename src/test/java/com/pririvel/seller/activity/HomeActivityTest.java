/*
 * Robolectric tests of the home screen opened through its route URI, each with its own StubServer.
 * Most tests log in, open "Home", accept the agreement notice and wait for the bell before
 * checking dashboard figures, tabs, sub-account limits, token refresh and the screens that taps
 * start. started() drains Robolectric's record of started activities, so every call discards what
 * was recorded before it. Tests call it once to clear the start-up intents and again to see only
 * what their own taps started. Server data is edited mid-test to change what the next load
 * returns.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.answered;
import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.open;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The home shell (route "Home") with its first tab, the store dashboard (with the sub-account rule), the
 * other tabs as it hosts them and the credit tab's entrance, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set in setUp; the test methods log in themselves, because some of them need another user or
     * no login at all.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        // tearDown runs even if TestApp.start threw in setUp, and server is then still null.
        if (server != null) {
            TestApp.stop(server);
        }
    }

    /** The notice the home shell shows on start, answered. */
    private Dialog notice() throws Exception {
        // Waits for any showing dialog and returns the latest. home() calls this twice, and it
        // keeps returning the notice until that notice closes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The screens started since the last call, by class name. */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Polls until getNextStartedActivity returns null, consuming each intent, so the names
        // come back in start order and a second call sees only newer starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    private Activity home() throws Exception {
        logIn("hongxin", "hx123456");
        Activity home = open(Router.toAppUri("Home"));
        // Clears whatever the home screen started while loading, so tests that call started later
        // see only their own taps.
        started(home);
        // The notice stays open until its agreement box is ticked, so ct_arrangement is clicked
        // before tv_sure.
        notice().findViewById(R.id.ct_arrangement).performClick();
        notice().findViewById(R.id.tv_sure).performClick();
        // The bell view appearing marks the point where the first tab has been built.
        waitFor(() -> home.findViewById(R.id.iv_notify) != null);
        return home;
    }

    @Test
    public void showsTheStoreFiguresAndStartsTheCarNoticesForAGoodsCarUser() throws Exception {
        Activity home = home();
        waitFor(() -> shows(home, "1636.50") && shows(home, "叫车订单(3)"));
        assertTrue(shows(home, "¥258.00"));   // two pending returns
        assertTrue(shows(home, "¥59.00"));    // one pending goods pick-up
        assertTrue(shows(home, "退货订单(1)"));
        assertEquals("¥230.50", text(home, R.id.tv_deduction_audit_amount));       // two deductions to audit
        assertEquals("¥80.00", text(home, R.id.tv_payment_preferential_price));    // two preferential repayments
        assertEquals("1", text(home, R.id.tv_member_discount_num));
        waitFor(() -> "¥1680.00".equals(text(home, R.id.repament_total_amount)));    // the bills to be repaid
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_dot_hint).getVisibility());
        waitFor(() -> home.findViewById(R.id.iv_open_ads).getVisibility() == View.VISIBLE);
        // A user who is served the car figures also gets the lock-screen service started on the
        // application.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.pririvel.seller.view.unmannedcarview.newview.POSLockScreenApiService", service.getComponent().getClassName());
    }

    @Test
    public void theNoticeClosesOnlyOnceItsAgreementIsAccepted() throws Exception {
        logIn("hongxin", "hx123456");
        open(Router.toAppUri("Home"));
        Dialog notice = notice();
        assertEquals("服务协议更新", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.tv_sure).performClick();
        // Confirming before the agreement is ticked only shows a toast, and the notice stays on
        // screen.
        assertEquals("请先阅读并同意授权条款", TestApp.toast());
        assertTrue(notice.isShowing());

        notice.findViewById(R.id.ct_arrangement).performClick();
        notice.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !notice.isShowing());
        // After acceptance no dialog is left showing, not just the notice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // Accepting writes a behaviour record for member 10001 on the server.
        JSONObject record = server.data().list("behavior_records").getJSONObject(0);
        assertEquals("10001", record.getString("member_id"));
    }

    @Test
    public void theAvatarOpensTheMeTabAndTheBellTheNewsPage() throws Exception {
        Activity home = home();
        tap(home, R.id.iv_notify);
        // The bell starts H5Activity with the news-list page URL in its "phtml5url" extra.
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getStringExtra("phtml5url").endsWith("/h5/newslist"));

        tap(home, R.id.iv_personal_center);
        assertTrue(home.findViewById(R.id.personalCenterView).isShown());
        // The home content is either absent or hidden once the me tab shows.
        assertFalse(home.findViewById(R.id.home_view_content2) != null && home.findViewById(R.id.home_view_content2).isShown());
    }

    @Test
    public void theErpTokenIsFetchedAgainOnceItIsThreeHoursOld() throws Exception {
        Activity home = home();
        String token = SettingManager.getString("erp_token");
        tap(home, R.id.iv_personal_center);
        TestApp.idle();
        // A freshly fetched token is not fetched again when the me tab opens.
        assertEquals(token, SettingManager.getString("erp_token"));

        // Sets the fetch time to 3 × 60 × 60 × 1000 = 10,800,000 ms plus 1 ms ago, just past the
        // three-hour age. The test then leaves the me tab and taps the avatar again so the tab is
        // entered anew.
        SettingManager.putLong("get_erpToken_time", System.currentTimeMillis() - 3 * 60 * 60 * 1000 - 1);
        ((View) home.findViewById(R.id.tab_iv).getParent()).performClick(); // back to the first tab
        tap(home, R.id.iv_personal_center);
        waitFor(() -> !token.equals(SettingManager.getString("erp_token")));
    }

    @Test
    public void homeMineOpensOnTheMeTab() throws Exception {
        logIn("hongxin", "hx123456");
        // The Home.Mine route opens straight on the me tab, without a tap.
        Activity home = open(Router.toAppUri("Home.Mine"));
        assertTrue(home.findViewById(R.id.personalCenterView).isShown());
    }

    @Test
    public void aLoggedOutUserLogsInFromHomeWithoutASecondHome() throws Exception {
        Activity home = open(Router.toAppUri("Home"));
        // Without a login, the home screen starts the login screen for a result. The test takes
        // that intent and runs the login itself.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent loginIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity login = TestApp.start(loginIntent);
        TestApp.type(login, R.id.edit_user_name, "hongxin");
        tap(login, R.id.tv_logo_sms);
        tap(login, R.id.iv_select_arrangement);
        // The user name is typed again after the two taps, and only then is the password entered.
        TestApp.type(login, R.id.edit_user_name, "hongxin");
        TestApp.type(login, R.id.edit_password, "hx123456");
        tap(login, R.id.tv_sure);
        waitFor(login::isFinishing);
        assertNotNull(LoginManager.getLoginUser());
        // The finished login leaves a logged-in user and starts no second HomeActivity.
        assertFalse(started(login).contains("com.pririvel.seller.activity.HomeActivity"));
    }

    @Test
    public void aSubAccountMayNotRechargeWithdrawOrSeeTheBills() throws Exception {
        logIn("hongxin_cashier", "cashier123");
        Activity home = open(Router.toAppUri("Home"));
        notice();
        // For the cashier sub-account the balance shows as ******.
        waitFor(() -> shows(home, "******"));
        started(home);
        for (int id : new int[]{R.id.tv_recharge, R.id.tv_request_withdrawal, R.id.tv_white_radius}) {
            // The toast count before each tap lets the wait tell this tap's toast apart from
            // earlier ones with the same text.
            int toasts = ShadowToast.shownToastCount();
            tap(home, id);
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertEquals("子账号没有该权限", TestApp.toast());
        }
        // None of the three taps started a screen.
        assertTrue(started(home).isEmpty());
    }

    /** The shown dialog that asks the store to open its account first, or null. */
    private static Dialog openAccountTip() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Checks every shown dialog, not only the latest, because other dialogs may have
            // opened after this one.
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "您还未开户，请先去我的页面完成开户再来操作")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void rechargeAsksToOpenAnAccountOnlyUntilTheStoreHasOne() throws Exception {
        // A copy is taken before clearing, so the same accounts can be put back later in the test.
        List<Object> accounts = new ArrayList<>(server.data().list("pan_accounts"));
        server.data().list("pan_accounts").clear(); // the store has not opened its account yet
        logIn("hongxin", "hx123456");
        // Built through a controller so that a new intent can be delivered to the same activity
        // later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                Router.resolveIntent(RuntimeEnvironment.getApplication(), Router.toAppUri("Home"))).setup();
        Activity home = controller.get();
        notice().findViewById(R.id.ct_arrangement).performClick();
        notice().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> home.findViewById(R.id.tv_recharge) != null);
        // tapped again while the page says "暂未获取到余额信息请稍后"
        waitFor(() -> {
            tap(home, R.id.tv_recharge);
            return openAccountTip() != null;
        });
        // The tip is dismissed so that the next search for it only finds one shown after the
        // accounts come back.
        openAccountTip().dismiss();

        server.data().list("pan_accounts").addAll(accounts); // opened meanwhile
        tab(home, 3);
        // The test moves to tab 3 and then delivers a Home?INDEX=0 intent, so the first tab is
        // shown anew and loads the restored account with a balance of 1286.50.
        controller.newIntent(Router.resolveIntent(RuntimeEnvironment.getApplication(), Router.toAppUri("Home?INDEX=0")));
        waitFor(() -> "1286.50".equals(text(home, R.id.tv_balance)));
        // Remembers the current popup, so that a popup shown by the next taps can be told apart by
        // identity.
        PopupWindow accountsToRecharge = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> {
            tap(home, R.id.tv_recharge);
            return openAccountTip() != null || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != accountsToRecharge;
        });
        assertNull(openAccountTip());
        // With an account in place, recharge shows a popup of accounts and no tip.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theMainAccountOpensItsAccountsBills() throws Exception {
        Activity home = home();
        waitFor(() -> shows(home, "1636.50"));
        tap(home, R.id.tv_white_radius);
        // For the main account the bills tap starts exactly one screen, MultiAccountBillActivity.
        assertEquals(Arrays.asList(MultiAccountBillActivity.class.getName()), started(home));
    }

    /** Taps the tab of the bottom bar at the index (0 home … 4 me). */
    private static void tab(Activity home, int index) {
        ((ViewGroup) home.findViewById(R.id.main_nav_bar)).getChildAt(index).performClick();
        TestApp.idle();
    }

    private static String text(Activity home, int id) {
        TextView view = home.findViewById(id);
        // Returns null when the view is not built yet, so polling comparisons like
        // "x".equals(text(...)) stay false instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theDistributionAndWorkbenchTabsOpenLoaded() throws Exception {
        Activity home = home();
        tab(home, 1);
        // The distribution tab lists customer 李记服装店 once it has loaded.
        waitFor(() -> shows(home, "李记服装店"));
        tab(home, 2);
        // The workbench tab counts as loaded once its tool action layout is present and shown.
        waitFor(() -> home.findViewById(R.id.ll_tool_action_layout) != null && home.findViewById(R.id.ll_tool_action_layout).isShown());
    }

    @Test
    public void theCreditTabShowsWhatWaitsForAuditAndWhatIsToBeRepaidAnewOnEachVisit() throws Exception {
        Activity home = home();
        tab(home, 3);
        waitFor(() -> "应还金额：¥1680.00".equals(text(home, R.id.tv_should_also_amount)));
        assertEquals("待审核2个", text(home, R.id.tv_to_audit_num));
        assertEquals("待审核2个", text(home, R.id.tv_preferential_payment_num));
        // The tab loads when it is built and again when it is shown: a late answer to either would
        // overwrite the next visit's.
        waitFor(() -> answered());

        // Changing contract 3003 on the server makes it leave the audit count the next time the
        // tab is shown.
        server.data().find("credit_contracts", "contractId", 3003).put("state", "effect"); // agreed to on another device
        tab(home, 0);
        tab(home, 3);
        // Leaving the tab and returning reloads it, so the count drops from 2 to 1.
        waitFor(() -> "待审核1个".equals(text(home, R.id.tv_to_audit_num)));
    }

    @Test
    public void carOrdersNeedTheLowestCarVersion() throws Exception {
        Activity home = home();
        waitFor(() -> shows(home, "叫车订单(3)"));
        tap(home, R.id.fl_call_car_order);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // With the stored release version, the car-order tap starts MyOrderActivity and nothing
        // else.
        assertEquals(Arrays.asList("com.pririvel.seller.activity.MyOrderActivity"), started(home));

        // Raising the stored appVersion of release appId "2" to 2.0.0 makes the same tap show the
        // update dialog instead.
        server.data().find("releases", "appId", "2").put("appVersion", "2.0.0");
        tap(home, R.id.fl_call_car_order);
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前版本过低，请更新至最新版本"));
        assertTrue(started(home).isEmpty());
    }
}
