/*
 * Hosts the app's main web page in an H5View and ties it to the activity lifecycle and app-wide
 * events. onCreate binds views, registers for events, loads the base URL, then requests storage
 * and the other required permissions. The logout subscriber signs the device's push alias out on
 * the server before finishing. The exit subscriber arms the double-back exit and replays a back
 * press. interceptBackPress implements press-back-twice-to-quit, with exitPending shared by the
 * event handler, the UI thread and a delayed background reset.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.umeng.analytics.MobclickAgent;
import com.pririvel.seller.R;
import com.pririvel.seller.push.PushUtil;
import com.pririvel.seller.service.DeviceMiners;
import com.pririvel.seller.tools.URLConfig;
import com.pririvel.seller.view.H5View;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.h5_view)
    H5View webView;
    /**
     * Volatile because the delayed reset in interceptBackPress writes it from a background task
     * while back presses read it on the UI thread.
     */
    private volatile boolean exitPending = false;
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so that h5_view exists, and must precede the webView
        // calls below.
        ButterKnife.bind(this);
        EventBusHelper.register(this,this);
        webView.setUrl(URLConfig.getBaseUrl());
        webView.load();
        ShareUtil.grantPolicy();
        requestPermissions();
    }

    @Override
    protected void setupStatusBar() {
    }

    private void requestPermissions() {
        ShareUtil.requestStoragePermission(this);
        MultiplePermissionsListener dialogMultiplePermissionsListener =
                new MultiplePermissionsListener() {
                    // The rationale is never shown; the request always proceeds.
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Only permanently denied permissions produce a toast; ordinary denials
                        // pass silently.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ToastUtil.showTextToastAsync(MainActivity.this, "您拒绝了权限，相关功能将无法使用！");
                        }
                    }
                };
        Dexter.withActivity(this)
                .withPermissions(PermissionCompat.getRequiredPermissions())
                .withListener(dialogMultiplePermissionsListener)
                .check();
    }

    @Subscribe
    public void ExitAppEvent(ExitAppEvent event) {
        // Setting the flag before the delayed back press makes interceptBackPress take its exit
        // branch instead of showing the prompt, as if back had already been pressed once.
        exitPending = true;
        TaskUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 500);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(LoginOutEvent event) {
        // Local logout happens at once, so the user is logged out even if the server sign-out
        // fails; on success it is repeated before the activity closes.
        LoginManager.logout();


        ZData.getFactory(DeviceMiners.class).signOut(PushUtil.getAlias(this),PushUtil.appType, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                LoginManager.logout();
                finish();
            }
        }).work();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the web view suspend and restart together with the
        // activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected boolean interceptBackPress() {

        if (exitPending) {//第二次点击，退出进程
            ToastUtil.cancelToast();
            // MobclickAgent.a is called before the process is ended, while it is still alive; the
            // return after the try is reached only if the process survives these calls.
            try {
                MobclickAgent.a(getApplicationContext());
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.interceptBackPress();
        }
        // First press: arm the flag, show the prompt, and disarm the flag 2000 ms later. Example:
        // presses at 0 s and 1.5 s quit, while presses at 0 s and 2.5 s show the prompt twice.
        exitPending = true;

        ToastUtil.showTextToast(getApplicationContext(), "再按一次退出程序");
        TaskUtil.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2 * 1000);
        return true;
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
