/*
 * Asks a logged-in user with a bound phone number to confirm an action with an SMS code.
 * parseIntent stores the page type; onCreate closes the screen if the type is blank, the user is
 * logged out or no phone is bound, and otherwise shows the masked number and waits for the code
 * input to be filled. A complete code hides the input, shows progress and goes to verifyCode,
 * which sends the code to the server; on success the page type decides the next screen, and on
 * error the input is restored and shaken.
 */
package com.pririvel.seller.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.text.VerificationCodeInput;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 安全验证界面
 */
public class SafetyCheckActivity extends BaseActivity {

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.v_code_input)
    VerificationCodeInput vCodeInput;
    @BindView(R2.id.v_send_code)
    SendCodeView vSendCode;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    /**
     * Read from the "param_pagetype" extra; it selects what happens after a successful check, and
     * only "updatephone" leads on to another screen.
     */
    private String pageType;

    @Override
    protected void parseIntent(Intent intent) {
        pageType = intent.getStringExtra("param_pagetype");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);

        ButterKnife.bind(this);
        // pageType must already be set by parseIntent when this runs. finish() only schedules the
        // close, so each failing check returns at once to keep the rest of onCreate from running.
        if (StringUtil.isBlank(pageType)) {
            ToastUtil.showTextToastAsync(this, "参数丢失");
            finish();
            return;
        }

        if (LoginManager.isLoggedOut()) {
            ToastUtil.showTextToastAsync(this, "请登录后再进行验证操作");
            finish();
            return;
        }

        //获取手机号
        User user = LoginManager.getLoginUser();
        // The phone must be both flagged as bound and non-blank; if either fails, the screen
        // closes with a toast.
        if (user.isBindPhone() && !StringUtil.isBlank(user.getMember_mobile())) {
            tvTip.setText(getResources().getString(R.string.check_code_phone_tip, NumberUtil.formatPhone(LoginManager.getLoginUser().getMember_mobile())));

            // The listener is set only in this branch, so without a bound phone no code can ever
            // be submitted.
            vCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                @Override
                public void onComplete(String s) {
                    //隐藏输入框，显示进度条
                    vCodeInput.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    verifyCode(pageType, s);
                }
            });
        } else {
            ToastUtil.showTextToastAsync(this, "请绑定手机后再进行验证操作");
            finish();
        }
    }

    /**
     * type is checked for blank even though onCreate already requires it, and a blank code stops
     * here without any request.
     */
    private void verifyCode(String type, final String code) {
        if (StringUtil.isBlank(type)) {
            ToastUtil.showTextToastAsync(this, "验证类型不能为空");
            return;
        }
        if (StringUtil.isBlank(code)) {
            ToastUtil.showTextToastAsync(this, "验证码不能为空");
            return;
        }

        // Only the code is sent to the server; type is used solely locally, to choose what follows
        // success.
        ZData.getFactory(AccountMiners.class)
                .checkSafety(code, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // For "updatephone", the verified code is passed on to
                                // BindPhoneActivity; for any other type the screen simply closes.
                                if (StringUtil.isEqual(type, "updatephone")) {
                                    startActivity(BindPhoneActivity.createCheckCodeIntent(SafetyCheckActivity.this, code));
                                }
                                finish();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // The input is shown and enabled again and shaken, so the user can retry
                        // after the progress bar that onComplete showed is hidden.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtil.hideKeyboard(vCodeInput);
                                progressBar.setVisibility(View.GONE);
                                vCodeInput.setVisibility(View.VISIBLE);
                                vCodeInput.setEnabled(true);
                                AnimationUtil.getInstance().shake(vCodeInput, null);
                            }
                        });

                        return false;
                    }
                }).execute();
    }

    /**
     * The close icon finishes the screen; the send-code view sends a "safetycheck" code to the
     * logged-in user's stored mobile number.
     */
    @OnClick({R2.id.iv_close, R2.id.v_send_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.v_send_code) {
            vSendCode.sendCode(LoginManager.getLoginUser().getMember_mobile(), "safetycheck");
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden for the code input on teardown, after super.onDestroy().
        KeyboardUtil.hideKeyboard(vCodeInput);
    }
}
