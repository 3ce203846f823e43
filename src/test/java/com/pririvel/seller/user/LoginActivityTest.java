/*
 * Drives the login screen through TestApp helpers against a StubServer that is started before each
 * test and stopped after it. The tests cover password login, the empty-field checks, login with a
 * text-message code, the agreement dialog, the remembered password, the debug-only environment
 * spinner, the production endpoints and the agreement link. Afterwards they read shared static
 * state from LoginManager, SettingManager, ZData and Config. The environment test changes Config
 * and a system property, so it puts both back in a finally block for the tests that follow.
 */
package com.pririvel.seller.user;

import com.pririvel.seller.TestApp;

import static com.pririvel.seller.TestApp.open;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static com.pririvel.seller.TestApp.type;
import static com.pririvel.seller.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The login screen, opened by its route as the app opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen opens because the screens' requests are answered
        // by it.
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void theRightPasswordStoresTheUserAndTheErpTokenAndGoesHome() throws Exception {
        Activity login = TestApp.signIn("hongxin", "hx123456");

        assertEquals("hongxin", LoginManager.getLoginUser().getMember_name());
        // The data layer's auth token must equal the stored user's key. The next line compares the
        // saved "erp_token" setting with the data layer's API host.
        assertEquals(LoginManager.getLoginUser().getKey(), ZData.getAuthToken());
        assertEquals(SettingManager.getString("erp_token"), ZData.getApiHost());
        assertTrue(LoginManager.isLoggedIn());
        assertTrue(SettingManager.getBoolean("isPOS"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The next started activity is compared with whatever the "Home" route resolves to.
        // Comparing components, with null allowed on either side, keeps the check valid even if
        // either is null.
        Intent home = Router.resolveIntent(login, Router.toAppUri("Home"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(home == null ? null : home.getComponent(), next == null ? null : next.getComponent());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequestAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = open(Router.toAppUri("LoginActivity"));
        // The account and password fields are used only after this tap; the text-message test
        // skips it and types into the phone field instead.
        tap(login, R.id.tv_logo_sms);
        // The agreement box is ticked up front, so tv_sure reaches the field checks instead of the
        // agreement dialog, which shows when the box is left unticked.
        tap(login, R.id.iv_select_arrangement);
        tap(login, R.id.tv_sure);
        // The empty account is refused first. Once it is filled, the empty password is refused. No
        // dialog has been shown by then.
        assertEquals("请输入账号", TestApp.toast());
        type(login, R.id.edit_user_name, "hongxin");
        tap(login, R.id.tv_sure);
        assertEquals("请输入密码", TestApp.toast());
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.edit_password, "wrong");
        tap(login, R.id.tv_sure);
        // A wrong password waits for the server's message as a toast. The screen must then stay
        // open, and no user may be stored.
        waitFor(() -> "账号或密码错误".equals(TestApp.toast()));
        assertFalse(login.isFinishing());
        assertNull(LoginManager.getLoginUser());
    }

    @Test
    public void logsInWithACodeSentByTextMessage() throws Exception {
        Activity login = open(Router.toAppUri("LoginActivity"));
        tap(login, R.id.iv_select_arrangement);
        type(login, R.id.edit_phone, "13800000001");
        tap(login, R.id.tv_send_code);
        // Both the disabled send button and a code recorded by the server under "smslogin" for
        // this phone are awaited, because the code typed next is read back from the server's data.
        waitFor(() -> !login.findViewById(R.id.tv_send_code).isEnabled() && server.data().captcha("smslogin", "13800000001") != null);

        type(login, R.id.edit_check_code, server.data().captcha("smslogin", "13800000001"));
        tap(login, R.id.tv_sure);
        // Here success is judged by the activity finishing.
        waitFor(login::isFinishing);
        assertEquals("hongxin", LoginManager.getLoginUser().getMember_name());
    }

    @Test
    public void theAgreementIsAcceptedFirstAndARememberedPasswordIsFilledInNextTime() throws Exception {
        Activity login = open(Router.toAppUri("LoginActivity"));
        tap(login, R.id.tv_logo_sms);
        type(login, R.id.edit_user_name, "hongxin");
        type(login, R.id.edit_password, "hx123456");
        // Ticking remember-password is what makes the second login screen come up with both fields
        // and the tick already filled in.
        tap(login, R.id.iv_remember_pwd);
        // The agreement box is left unticked, so this tap shows the agreement dialog instead of
        // logging in. Confirming with tv_ok and tapping again then logs in.
        tap(login, R.id.tv_sure);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_ok).performClick();
        tap(login, R.id.tv_sure);
        waitFor(login::isFinishing);

        // Only the logged-in user is cleared; the remembered credentials must survive this for the
        // next screen to prefill them.
        LoginManager.setLoginUser(null);
        Activity again = open(Router.toAppUri("LoginActivity"));
        assertEquals("hongxin", ((TextView) again.findViewById(R.id.edit_user_name)).getText().toString());
        assertEquals("hx123456", ((TextView) again.findViewById(R.id.edit_password)).getText().toString());
        assertTrue(again.findViewById(R.id.iv_remember_pwd).isSelected());
    }

    @Test
    public void onlyADebugBuildSwitchesTheServerEnvironment() throws Exception {
        Activity release = open(Router.toAppUri("LoginActivity"));
        assertEquals(View.GONE, release.findViewById(R.id.switchflavorspinner).getVisibility());

        // The debuggable flag is set on the shared ApplicationInfo, and a fresh screen is opened
        // so that the flag is read.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Activity debug = open(Router.toAppUri("LoginActivity"));
        SwitchFlavorSpinner spinner = debug.findViewById(R.id.switchflavorspinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Selecting position 4 must set "test2" both as Config.env and as the "Flavor" setting.
        // Idling lets the selection take effect first.
        spinner.setSelection(4);
        TestApp.idle();
        assertEquals("test2", Config.env);
        assertEquals("test2", SettingManager.getString("Flavor"));
    }

    @Test
    public void theProductionEnvironmentReachesItsServersOverHttps() {
        String env = Config.env;
        // The property is cleared for the check and restored in finally, together with the
        // previous env, because the other tests expect it to hold the StubServer's base URL.
        System.clearProperty("seller.server");
        try {
            Config.setEnv("prod");
            for (String url : new String[]{Endpoint.mobileUrl, Endpoint.phpApiUrl, Endpoint.phpUrl, Endpoint.shopUrl,
                    Endpoint.apiUrl, Endpoint.nodeJsUrl, Endpoint.extApiUrl, Endpoint.bladeGatewayUrl, Endpoint.commonApiUrl}) {
                assertTrue(url, url.startsWith("https://"));
            }
        } finally {
            System.setProperty("seller.server", server.baseUrl());
            Config.setEnv(env);
        }
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() throws Exception {
        Activity login = open(Router.toAppUri("LoginActivity"));
        TextView text = login.findViewById(R.id.tv_arrangement);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);

        // That intent is actually started, so the page's own title and WebView can be checked.
        Activity page = TestApp.start(shadowOf(login).getNextStartedActivity());
        assertTrue(shows(page, "用户协议"));
        assertTrue(Config.agreementUrl.startsWith(server.baseUrl()));
        WebView web = TestApp.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(Config.agreementUrl, shadowOf(web).getLastLoadedUrl());
    }
}
