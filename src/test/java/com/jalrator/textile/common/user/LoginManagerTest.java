/*
 * Checks that a user set through LoginManager survives a simulated restart and that setting null
 * logs out. restartApp clears LoginManager's cached user and GDaoManager's singleton by reflection
 * and then calls restoreLoginState, so the user can come back only from what was stored.
 */
package com.jalrator.textile.common.user;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /**
     * What a new process has: no user in memory and no open database session.
     */
    private static void restartApp() throws Exception {
        // Private static fields are cleared by reflection; set(null, null) addresses the static
        // field and stores null.
        java.lang.reflect.Field user = LoginManager.class.getDeclaredField("loginUser");
        user.setAccessible(true);
        user.set(null, null);
        java.lang.reflect.Field dao = GDaoManager.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
        LoginManager.restoreLoginState();
    }

    @Test
    public void keepsTheUserAcrossARestartUntilLogout() throws Exception {
        restartApp(); // a DAO session that an earlier test's app opened points at that app's files
        User user = new User();
        user.setMember_name("张三");
        user.setKey("token-1");

        LoginManager.setLoginUser(user);
        restartApp();
        assertEquals("张三", LoginManager.getLoginUser().getMember_name());
        assertEquals("token-1", LoginManager.getLoginUser().getKey());

        // Setting null logs out and also clears ZData's auth token, and the restart afterwards
        // finds no stored user.
        LoginManager.setLoginUser(null);
        assertNull(LoginManager.getLoginUser());
        assertNull(ZData.getAuthToken());
        restartApp();
        assertNull(LoginManager.getLoginUser());
    }
}
