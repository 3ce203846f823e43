/*
 * Settings screen showing the app version, the image cache size, a switch stored under "wifiOnly",
 * and a logout button visible only when logged in. Outside prod builds the version line also names
 * the build environment. Tapping the cache bar clears the image caches and resets its label to
 * "0M". Logout asks for confirmation before it clears the login state and closes the screen.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.CustomBarView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;

public class SettingActivity extends TitleBarActivity {
    @BindView(R.id.bar_clea)
    CustomBarView barClea;
    @BindView(R.id.bar_wifi_show)
    CustomBarView barWifiShow;
    @BindView(R.id.btn_out_login)
    Button btnOutLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Scales by 1024 through KB, MB, GB and TB, rounding half-up to two decimals. 0 returns "0M",
     * and anything else below 1024 bytes is shown in Byte(s). 3145728 bytes gives kp 3072, then
     * mp 3.0, so "3.00MB".
     */
    private String formatCacheSize(long cacheSize) {
        double kp = cacheSize / 1024d;
        // Negative sizes also end here, since kp is then below zero.
        if (kp <= 0) {
            return "0M";
        }
        if (kp < 1) {
            return cacheSize + "Byte(s)";
        }
        double mp = kp / 1024;
        if (mp < 1) {
            // 1536 bytes gives kp 1.5, so mp is below 1 and the result is "1.50KB". Passing the
            // value through Double.toString means rounding works on its shortest decimal form.
            return new BigDecimal(Double.toString(kp)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gp = mp / 1024;
        if (gp < 1) {
            return new BigDecimal(Double.toString(mp)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tp = gp / 1024;
        if (tp < 1) {
            return new BigDecimal(Double.toString(gp)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            // Unlike the other branches, this one builds the BigDecimal from the double itself, so
            // rounding works on its exact binary value. Sizes of 1024 TB or more are still shown
            // in TB.
            return new BigDecimal(tp).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    private void showLogoutDialog() {
        ZAlertDialog.create(this)
                .setTitle(getString(R.string.dialog_alert_title))
                .addText(getString(R.string.logout_account))
                .setCancelText(getString(R.string.dialog_alert_cancel))
                .setOkText(getString(R.string.dialog_alert_ok))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the OK button clears the login state and closes the screen; cancel
                        // leaves both untouched.
                        LoginManager.clearLoginState();
                        SettingActivity.this.finish();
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
    protected void saveExtraState(Bundle outState) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle(R.string.setting);

        String version = "版本：V" + VersionUtil.getVersionName(this);
        // Non-prod builds append Config.env to the version line.
        if (!Config.isProd()) {
            version += "，编译方式：" + Config.env;
        }
        tvVersion.setText(version);

        // Visibility is set only here, so it is not refreshed if the login state changes while the
        // screen is open.
        btnOutLogin.setVisibility(LoginManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        //显示缓存
        barClea.setContentText(formatCacheSize(ZImage.getCacheSize()));

        // setChecked runs before the listener is attached, so restoring the stored value neither
        // writes it back nor calls ZImage.
        boolean checked = SettingManager.getBoolean("wifiOnly");
        barWifiShow.setChecked(checked);
        barWifiShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // Each toggle passes the new state to ZImage.setDebugMode and saves it under the same
            // key that was read above.
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                //wifi 下显示
                ZImage.setDebugMode(isChecked);
                SettingManager.putBoolean("wifiOnly", isChecked);
            }
        });
    }

    @OnClick({R.id.bar_clea, R.id.btn_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The label is set to "0M" directly rather than measured again with
            // ZImage.getCacheSize. This matches what formatCacheSize returns for zero.
            case R.id.bar_clea:
                //清除图片缓存
                ZImage.clearCaches();
                //清楚图片成功显示提示
                ToastUtil.showResToast(this, R.string.clear_cache);
                //显示图片缓存
                barClea.setContentText("0M");
                break;
            case R.id.btn_out_login:
                //退出操作
                showLogoutDialog();
                break;
        }
    }
}
