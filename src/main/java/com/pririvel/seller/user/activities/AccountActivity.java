/*
 * Account settings screen that hosts an account info view and a logout button. The button opens a
 * confirmation dialog, and confirming clears the stored login state and closes the screen. The
 * info view is reset on every resume, so it reflects data that changed while the screen was in the
 * background.
 */
package com.pririvel.seller.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.account.AccountInfoView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 我的账户信息
 */
public class AccountActivity extends TitleBarActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    private AccountInfoView infoView;

    /**
     * Nothing is cleared until the dialog's OK button is tapped.
     */
    private void showLogoutDialog() {
        ZAlertDialog.create(this)
                .setTitle(getString(R.string.dialog_alert_title))
                .addText(getString(R.string.logout_account))
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 退出登录
                        LoginManager.clearLoginState();
                        // Closing right after clearing keeps this screen from showing data of a
                        // user who is no longer logged in.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账户设置");
        setContentView(R.layout.activity_account);
        // Looked up here because onResume, which Android always runs after onCreate, calls
        // resetData on it.
        infoView = ViewUtil.findActivityView(this, R.id.data_view);
        ViewUtil.findActivityView(this, R.id.btn_out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });
    }

    @Override
    protected void saveExtraState(Bundle state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        infoView.resetData();
    }
}
