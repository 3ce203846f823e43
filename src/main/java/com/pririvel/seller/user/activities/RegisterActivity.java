/*
 * Lets a new user register with a phone number, password and a verification code sent by SMS.
 * Clicks on the show-password icon, the send-code view and the submit button all arrive at
 * onViewClicked, which branches by view id. register() checks the inputs in order and stops at the
 * first failure with a toast; if all pass, it starts the register request with this activity as
 * observer, and onDataSuccess shows the server's message and closes the screen.
 */
package com.pririvel.seller.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;

/**
 * 注册界面
 */
public class RegisterActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;

    /**
     * Tracks whether the password is shown in plain text; it starts hidden and flips on each click
     * of the eye icon.
     */
    private boolean passwordVisible = false;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.register);
        AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getStoreInfo();
        // If no store info is available, the literal "客户端" is used as the name shown in the
        // agreement text.
        String storeName = appStoreInfo != null ? appStoreInfo.getStoreName() : "客户端";
        // The movement method must be set so that the link spans built by buildPrivacySpannable
        // respond to taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(Utils.buildPrivacySpannable(RegisterActivity.this, storeName));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * The three ids must match the ones wired in RegisterActivity_ViewBinding, because that class
     * calls this method for each of them.
     */
    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            // The icon and the transformation are switched with the same flag, so the eye icon
            // always reflects whether the text is readable.
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_send_code) {
            // The current user-name text is passed as the phone number for the "register" code
            // without being checked here.
            tvSendCode.sendCode(editUserName.getText().toString(), "register");
        } else if (id == R.id.tv_sure) {
            register();
        }
    }

    /**
     * Validation runs in the order phone, password, code, and only the first failing check shows a
     * toast, so an empty form reports just the missing phone number.
     */
    private void register() {
        String userName = editUserName.getText().toString();
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.showResToastAsync(this, R.string.tip_phone_empty);
            return;
        }
        // Only the length is checked, not the characters: a 10-character entry is rejected here,
        // while any 11 characters pass.
        if (userName.length() != 11) {
            ToastUtil.showResToastAsync(this, R.string.tip_phone_error);
            return;
        }
        String password = editPassword.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_password);
            return;
        }
        String checkCode = editCheckCode.getText().toString();
        if (StringUtil.isEmpty(checkCode)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_code);
            return;
        }

        //注册请求
        ZData.getFactory(AccountMiners.class)
                .register(userName, password, checkCode, this)
                .showLoading(this, "正在注册请稍后")
                .execute();
    }

    /**
     * The toast and finish() run through TaskUtil.postMain; the cast assumes the register result
     * is a BaseDataEntity and throws ClassCastException otherwise.
     */
    @Override
    public void onDataSuccess(DataMiner miner) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showTextToastAsync(RegisterActivity.this, ((BaseDataEntity) miner.getData()).getResponseMsg());
                finish();
            }
        });
    }

    /**
     * Returns false and does nothing else, so this activity shows nothing of its own when
     * registration fails.
     */
    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
    }
}
