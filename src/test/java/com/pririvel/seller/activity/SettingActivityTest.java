/*
 * Opens the settings screen through its route Uri and checks clearing the image cache, the
 * Wi-Fi-only switch and logging out; a second test checks that the logout button is hidden when
 * nobody is logged in. setUp only starts the server, so each test decides whether to log in first.
 */
package com.pririvel.seller.activity;

import static com.pririvel.seller.TestApp.logIn;
import static com.pririvel.seller.TestApp.open;
import static com.pririvel.seller.TestApp.shows;
import static com.pririvel.seller.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.seller.R;
import com.pririvel.seller.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The settings screen, opened by its route name.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void clearsTheImageCacheKeepsTheWifiChoiceAndLogsOut() throws Exception {
        logIn("hongxin", "hx123456");
        Activity setting = open(Router.toAppUri("SettingActivity"));
        assertTrue(shows(setting, "设置"));

        tap(setting, R.id.bar_clea);
        assertEquals("清除缓存成功", TestApp.toast());
        // After clearing, the cache size reads 0M.
        assertTrue(shows(setting, "0M"));

        // The switch sits inside the Wi-Fi bar, so it is found through that bar and clicked
        // directly.
        setting.findViewById(R.id.bar_wifi_show).findViewById(R.id.btn_switch).performClick();
        // The click is stored at once in SettingManager under wifiOnly.
        assertTrue(SettingManager.getBoolean("wifiOnly"));

        tap(setting, R.id.btn_out_login);
        // Logout asks for confirmation; after tv_ok no user is logged in and the screen is
        // finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertNull(LoginManager.getLoginUser());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void offersNoLogoutWhenNobodyIsLoggedIn() throws Exception {
        Activity setting = open(Router.toAppUri("SettingActivity"));
        // Without a login the logout button is gone, not merely disabled.
        assertEquals(View.GONE, setting.findViewById(R.id.btn_out_login).getVisibility());
    }
}
