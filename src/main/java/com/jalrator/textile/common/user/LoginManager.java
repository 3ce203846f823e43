/*
 * Keeps the logged-in user in a static field backed by the greenDAO user table, and mirrors
 * changes into ZData's auth token and EventBus events. restoreLoginState loads the first stored
 * user at process start. setLoginUser inserts a first user or merges a new one into the current
 * one, and a null user clears everything. Being logged in needs both a user in memory and a
 * non-empty erp_token setting, which this class only removes. requireLogin runs an action at once
 * when logged in, or after LoginActivity returns RESULT_OK.
 */
package com.jalrator.textile.common.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.Generator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * 登录相关
 *
 */

public class LoginManager {
    /**
     * Null means no user in memory, which isLoggedIn treats as logged out whatever the settings
     * hold.
     */
    private static User loginUser;

    /**
     * The row id always comes from oldUser, so a later update hits the existing row. A blank key
     * in newUser keeps the old one: old key K with a blank new key gives K. newUser itself is
     * modified and returned.
     */
    private static User merge(User oldUser, User newUser) {
        newUser.set_id(oldUser.get_id());
        if (StringUtil.isBlank(newUser.getKey())) {
            newUser.setKey(oldUser.getKey());
        }
        return newUser;
    }

    /**
     * 清空登录状态
     */
    public static void clearLoginState() {

        // Logs the current call stack so each clear can be traced back to its caller.
        Log.e("LoginLog", "登录态被清除, 调用栈:\n" + android.util.Log.getStackTraceString(new Throwable()));


        // The stored user, token, session (store id) and login info (ERP token) are cleared, and
        // UserChangeEvent is posted, only when a user is in memory. The erp keys and the isPOS flag below are reset
        // in every case.
        if (loginUser != null) {
            GDaoManager.getInstance().getDaoSession().getUserDao().deleteAll();

            loginUser = null;
            ZData.setAuthToken(null);

            //通知更新界面
            EventBus.getDefault().post(new UserChangeEvent());
            ZData.setSecondaryHost(null);
            ZData.setApiHost(null);
        }
        SettingManager.remove("erp_token");
        SettingManager.remove("erp_uuid");

        SettingManager.putBoolean("isPOS", false);


    }


    public static void requireLogin(Context context, final Runnable onLoggedIn) {
        // onLoggedIn may be null; the call then only shows the login screen when needed.
        if (isLoggedIn()) {
            if (onLoggedIn != null) {
                onLoggedIn.run();
            }
            return;
        }

        Intent intent = Router.resolveIntent(context, Router.toAppUri("LoginActivity"));
        Activity activity = ContextUtil.getActivity(context);
        // Only a BaseActivity can route the result back to onLoggedIn. Any other context gets a
        // toast and no login screen, and Generator.next() supplies the request code.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityForResultWithListener(intent, Generator.next(), new BaseActivity.OnActivityResultListener() {

                @Override
                public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    // A cancelled or failed login skips the action.
                    if (resultCode == Activity.RESULT_OK && onLoggedIn != null) {
                        onLoggedIn.run();
                    }
                }
            });
        } else {
            ToastUtil.showTextToastAsync(context, "传入的Context不是Activity");
        }
    }

    public static User getLoginUser() {
        return loginUser;
    }


    /**
     * 恢复登录状态
     */
    public static void restoreLoginState() {
        // Only the first stored row is used. With no rows, loginUser keeps its current value,
        // which is null at a fresh start.
        List<User> storeUsers = GDaoManager.getInstance().getDaoSession().getUserDao().loadAll();
        if (ListUtil.isListNotEmpty(storeUsers)) {
            loginUser = storeUsers.get(0);
        }

        // Logs only whether a user and a key exist, never their values.
        Log.e("LoginLog", "进程启动恢复登录态: "
                + "loginUser=" + (loginUser == null ? "空" : "有值")
                + (loginUser == null ? "" : ", key=" + (StringUtil.isEmpty(loginUser.getKey()) ? "空" : "有值"))
        );

    }

    public static boolean isLoggedIn() {
        // isLoggedOut below is the exact negation of this check.
        return getLoginUser() != null&& StringUtil.isNotEmpty(SettingManager.getString("erp_token"));
    }
    
    public static boolean isLoggedOut() {
        return getLoginUser() == null || StringUtil.isEmpty(SettingManager.getString("erp_token"));
    }

    /**
     * 存储登录状态
     *
     * @param user 为null表示要取消登录
     */
    public static void setLoginUser(User user) {

        // Null clears all state, including the erp settings, instead of storing anything.
        if (user == null) {
            clearLoginState();
            return;
        }

        // Inserts and merges are serialised on the class lock; clearLoginState writes loginUser
        // without taking it.
        synchronized (LoginManager.class) {
            AbstractDao userDao = GDaoManager.getInstance().getDaoSession().getUserDao();

            // On a first login the row is written with insertOrReplace and a UserChangeEvent is
            // posted. Later calls merge and update instead, and post no event.
            if (loginUser == null) {
                userDao.insertOrReplace(user);
                loginUser = user;
                ZData.setAuthToken(user.getKey());

                //通知更新界面
                EventBus.getDefault().post(new UserChangeEvent());
            } else {
                loginUser = merge(loginUser, user);
                // update finds the existing row through the id that merge copied from the old
                // user.
                userDao.update(loginUser);
                ZData.setAuthToken(user.getKey());
            }
        }
    }


}
