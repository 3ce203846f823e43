/*
 * Tests the "me" tab of the home activity. It is opened by the route Home.Mine after a login, and
 * the helper me agrees to the start notice. Each test reads the store, account and role shown, or
 * taps an entry and checks the result on the screen and its dialogs, in the saved settings and
 * login state, or in the stub server's data. inDialog looks only inside the latest dialog while it
 * shows. answer reads the raw server reply whatever its status, which lets a test see a refused
 * call.
 */
package com.pririvel.seller.view.user;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.open;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.MailServer;
import stubserver.StubServer;

/**
 * The "me" tab, reached as the app reaches it: the route "Home.Mine" opens the home shell on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterViewTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        // server stays null if TestApp.start threw in setUp, and @After still runs in that case.
        if (server != null) {
            TestApp.stop(server);
        }
    }

    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An absent or dismissed dialog gives null, so waiting for null means the dialog has
        // closed.
        return dialog == null || !dialog.isShowing() ? null : TestApp.find(dialog.getWindow().getDecorView(), text);
    }

    /** The server's answer to a call. */
    private static JSONObject answer(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // For status 400 and above the body comes through the error stream; getInputStream would
        // throw there instead of returning the JSON.
        InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return JSON.parseObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The home shell on the "me" tab, for the account, with the start notice agreed to. */
    private Activity me(String account, String password) throws Exception {
        logIn(account, password);
        Activity home = open(Router.toAppUri("Home.Mine"));
        // The notice's checkbox must be set before its agree button is pressed. The last wait
        // makes sure later inDialog lookups cannot find the notice.
        waitFor(() -> inDialog("同意并继续") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ct_arrangement).performClick();
        inDialog("同意并继续").performClick();
        waitFor(() -> inDialog("同意并继续") == null);
        return home;
    }

    @Test
    public void showsTheStoreAndAccount() throws Exception {
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        assertTrue(shows(home, "hongxin"));
        assertTrue(shows(home, "主账号"));
        assertTrue(shows(home, "版本号:1.0.0"));
        // The main account sees the pay-password entry, while the sub-account test expects it to
        // be GONE.
        assertTrue(home.findViewById(R.id.ll_change_pay_psw).isShown());
    }

    @Test
    public void aSubAccountCannotChangeThePayPassword() throws Exception {
        Activity home = me("hongxin_cashier", "cashier123");
        waitFor(() -> shows(home, "子账号"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_change_pay_psw).getVisibility());
    }

    @Test
    public void logsOutOnTheServerAndLeavesHome() throws Exception {
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        // The key is read before logging out, because the login user is cleared afterwards.
        String key = LoginManager.getLoginUser().getKey();
        tap(home, R.id.tv_quit);
        inDialog("确定").performClick();
        waitFor(home::isFinishing);
        assertNull(LoginManager.getLoginUser());
        // Asking for member info with the old key after logout returns code 401, so the key was
        // dropped on the server as well as locally.
        assertEquals(401, answer(server.baseUrl() + "/node/v1/member/memberinfo?key=" + key).getIntValue("code"));
    }

    @Test
    public void cancelsTheAccount() throws Exception {
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        tap(home, R.id.ll_account_cancellation);
        Activity cancellation = TestApp.start(shadowOf(home).getNextStartedActivity());
        assertTrue(((TextView) cancellation.findViewById(R.id.tv_content1)).getText().toString().startsWith("注销须知："));
        tap(cancellation, R.id.btn_agree_cancellation);
        waitFor(cancellation::isFinishing);
        assertNull(LoginManager.getLoginUser());
        // After the cancellation screen finishes, running the queue lets the home screen finish
        // too.
        TestApp.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mailsTheDeviceLog() throws Exception {
        // The mail server shares the stub server's data, so sent mails appear in its mails list.
        // seller.smtp points the upload at it and is cleared in finally, with the mail server
        // stopped, so later tests run without it.
        MailServer mail = MailServer.start(server.data());
        System.setProperty("seller.smtp", mail.address());
        try {
            Activity home = me("hongxin", "hx123456");
            waitFor(() -> shows(home, "红鑫服饰"));
            // no logcat on this host: its capture has ended
            LogCatUtil.getInstance().setCapturing(false);
            tap(home, R.id.ll_upload_log);
            // Exactly one mail is expected, and the checks read its recipient, subject, text and
            // attachment name.
            waitFor(() -> server.data().list("mails").size() == 1);
            JSONObject sent = server.data().list("mails").getJSONObject(0);
            assertEquals("log-report@mail.example", sent.getString("to"));
            assertEquals("卖家助手", sent.getString("subject"));
            assertEquals("hongxin：卖家助手Android日志上报", sent.getString("text"));
            assertEquals("app.log", sent.getJSONArray("files").getString(0));
            waitFor(() -> "日志已上报成功".equals(TestApp.toast()));
        } finally {
            System.clearProperty("seller.smtp");
            mail.stop();
        }
    }

    @Test
    public void showsTheServicePhoneAndKeepsTheRecommendationChoice() throws Exception {
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        tap(home, R.id.ll_contact_customer_service);
        assertTrue(inDialog("4001234567") != null);
        // The phone dialog is dismissed before the switch on the page is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        tap(home, R.id.btn_switch);
        assertEquals("定向推送已开启", TestApp.toast());
        // The switch's state is stored under RecommendedForYou; the next test writes that key
        // first and expects the switch to come up checked.
        assertTrue(SettingManager.getBoolean("RecommendedForYou"));
    }

    @Test
    public void showsTheSavedRecommendationChoice() throws Exception {
        SettingManager.putBoolean("RecommendedForYou", true);
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        assertTrue(((SwitchButton) home.findViewById(R.id.btn_switch)).isChecked());
    }

    @Test
    public void checksForAnUpdateAndDownloadsANewerOne() throws Exception {
        Activity home = me("hongxin", "hx123456");
        waitFor(() -> shows(home, "红鑫服饰"));
        tap(home, R.id.ll_check_update);
        // The first check finds the stored release no newer than the running version.
        waitFor(() -> "当前已经是最新版本,无需更新".equals(TestApp.toast()));

        // Editing the stored release to a newer version with needUpdate set makes the next check
        // offer a download with its message.
        JSONObject release = server.data().find("releases", "appId", "2");
        release.put("appVersion", "1.1.0");
        release.put("needUpdate", "1");
        release.put("message", "修复已知问题");
        // Package installs are allowed on the shadow package manager before the second check.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        tap(home, R.id.ll_check_update);
        waitFor(() -> inDialog("立即下载") != null);
        assertTrue(inDialog("修复已知问题") != null);
        inDialog("立即下载").performClick();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The download runs as a started UpdateService, and its downloadurl extra must point at
        // the server's files path for the apk.
        assertEquals("com.pririvel.seller.update.UpdateService", download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/seller-1.0.0.apk", download.getStringExtra("downloadurl"));
    }
}
