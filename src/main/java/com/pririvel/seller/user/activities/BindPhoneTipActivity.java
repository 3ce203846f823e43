/*
 * Shows a prompt asking the user to bind a phone number, fading its root layout in on start. Close
 * asks for confirmation and, on OK, finishes and posts ExitAppEvent; log out clears the login
 * state and finishes; bind opens BindPhoneActivity with the open id read in parseIntent.
 */
package com.pririvel.seller.user.activities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneTipActivity extends BaseActivity {

    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Null when the starting intent had no open_id; passed unchanged to BindPhoneActivity.
     */
    private String openId;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    @Override
    protected void parseIntent(Intent intent) {
        openId = intent.getStringExtra("open_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_tip);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so rlRoot is already set.
        fadeIn(rlRoot);
        tvContent.setText(getString(R.string.bind_phone_tip));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @OnClick({R2.id.iv_close,R2.id.tv_out, R2.id.tv_bind})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            ZAlertDialog.create(this)
                    .setTitle("App退出提示")
                    .addText("亲，您需要完成该项操作后才能使用App，您确定要残忍退出吗?")
                    .setCancelText("继续完成")
                    .setOkText("残忍退出")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity finishes first, then ExitAppEvent is posted for its
                            // subscribers to handle.
                            finish();
                            EventBus.getDefault().post(new ExitAppEvent());
                        }
                    }).show();
        } else if (id == R.id.tv_out) {
            //退出登录
            LoginManager.clearLoginState();
            finish();
        } else if (id == R.id.tv_bind) {
            // This screen is not finished here, so it stays open beneath BindPhoneActivity.
            startActivity(BindPhoneActivity.createOpenIdIntent(this, openId));
        }
    }

    private void fadeIn(View animationView) {
        // Animates alpha linearly from 0 to 1 over 300 ms, so the view appears fully transparent
        // as soon as the animator starts.
        ObjectAnimator mreveal = ObjectAnimator.ofPropertyValuesHolder(animationView, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)).setDuration(300);
        mreveal.setInterpolator(new LinearInterpolator());
        mreveal.start();
    }
}
