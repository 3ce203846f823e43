/*
 * Lets a user change the login password with a phone number, a new password and an SMS check code,
 * in two modes chosen by whether someone is logged in. When logged in, onCreate puts the formatted
 * account mobile in the phone field and locks it. Wherever a number is sent, the raw mobile from
 * LoginManager then replaces the field text; a guest's typed text is used as is. Clicks reach
 * onViewClicked, which toggles password visibility, asks SendCodeView for a code, or validates and
 * calls resetPassword with this activity as observer. On success a logged-in user is logged out
 * and routed to "Home.Mine"; a guest's screen just closes.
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
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

public class UpdatePasswordActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {

    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;

    /**
     * Starts false, so the first tap on the eye icon switches the field to plain text.
     */
    private boolean passwordVisible = false;

    /**
     * Blocks typing by removing focus, cursor and key listener. A delete through the field's own
     * delete control only triggers the toast in onDelete, and afterDelete does nothing.
     */
    private void makeFieldReadOnly(EditTextWithDelete editTextWithDelete) {
        editTextWithDelete.setFocusable(false);
        editTextWithDelete.setCursorVisible(false);
        editTextWithDelete.setFocusableInTouchMode(false);
        // 不响应输入事件
        editTextWithDelete.setKeyListener(null);
        editTextWithDelete.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onDelete() {
                ToastUtil.showTextToastAsync(UpdatePasswordActivity.this, "不可修改");
            }

            @Override
            public void afterDelete() {

            }
        });
    }

    /**
     * Checks the phone, then the password, then the code, and stops at the first failure with its
     * own toast, so at most one message shows per tap.
     */
    private void submitPasswordChange() {
        String userName = editUserName.getText().toString();
        // For a logged-in user the field holds formatted display text, which could fail the
        // 11-character check, so the raw account mobile is validated and sent instead.
        if (LoginManager.isLoggedIn()) {
            User user = LoginManager.getLoginUser();
            userName = user.getMember_mobile();
        }
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.showResToastAsync(this, R.string.tip_phone_empty);
            return;
        } else if (userName.length() != 11) {
            ToastUtil.showResToastAsync(this, R.string.tip_phone_error);
            return;
        }

        String password = editPassword.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_password);
            return;
        } else if (password.length() < 6) {
            ToastUtil.showResToastAsync(this, R.string.hint_password_length);
            return;
        }

        String checkCode = editCheckCode.getText().toString();
        if (StringUtil.isEmpty(checkCode)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_code);
            return;
        }

        // This activity is the observer, so the result comes back in onDataSuccess or onDataError.
        ZData.getFactory(AccountMiners.class)
                .resetPassword(userName, password, checkCode, this)
                .showLoading(this, "正在修改请稍后").execute();
    }

    /**
     * Returns false without acting on the error.
     */
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // Posted through TaskUtil.postMain so the toasts, logout and navigation run on the main
        // thread whatever thread delivers the callback.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Assumes the miner's data is a BaseDataEntity; when it is null only the server
                // message toast is skipped and the rest still runs.
                BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                if (entity != null) {
                    ToastUtil.showTextToastAsync(UpdatePasswordActivity.this, entity.getResponseMsg());
                }
                // The login check must come before clearLoginState, which would otherwise make
                // every success take the guest path and just finish.
                if (LoginManager.isLoggedIn()) {
                    ToastUtil.showTextToastAsync(UpdatePasswordActivity.this, "登录密码改变，请重新登录");
                    LoginManager.clearLoginState();
                    Router.open(UpdatePasswordActivity.this, "Home.Mine");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // Guests keep this default title; logged-in users get text_update_password2 for both the
        // title and the confirm button.
        int titleResId = R.string.text_update_password;
        if (LoginManager.isLoggedIn()) {
            titleResId = R.string.text_update_password2;
            tvSure.setText(getResources().getString(titleResId));
            User user = LoginManager.getLoginUser();
            // Both a bound phone and a non-empty mobile are required. Otherwise the screen
            // finishes and returns before setTitle and the privacy text are set.
            if (user.isBindPhone() && StringUtil.isNotEmpty(user.getMember_mobile())) {
                editUserName.setText(NumberUtil.formatMobile(user.getMember_mobile()));
                makeFieldReadOnly(editUserName);
            } else {
                ToastUtil.showTextToastAsync(this, "亲，您需要绑定手机后才能修改登录密码哟");
                finish();
                return;
            }
        }
        setTitle(titleResId);
        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        // Falls back to a fixed label when the store info has not been loaded, so the privacy text
        // always has a name.
        String title = storeInfo != null ? storeInfo.getStoreName() : "客户端";
        // LinkMovementMethod is what makes the link spans in the privacy text respond to taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(Utils.buildPrivacySpannable(this, title));
    }

    /**
     * The base-class hooks for intent, saved state and data are left empty; this screen reads no
     * extras and keeps nothing across recreation.
     */
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            // Each tap flips the flag, then swaps the icon and the transformation to match:
            // hidden, then shown, then hidden again.
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation changes; this
            // is skipped when the text is empty.
            if (StringUtil.isNotEmpty(editPassword.getText().toString())) {
                editPassword.setSelection(editPassword.getText().toString().length());
            }
        } else if (id == R.id.tv_send_code) {
            // Uses the scene "forgetpwd" for both flows. A logged-in user's raw account mobile is
            // used, since the field shows the formatted display text.
            String mobile = editUserName.getText().toString();
            if (LoginManager.isLoggedIn()) {
                mobile = LoginManager.getLoginUser().getMember_mobile();
            }
            // The scene "forgetpwd" is passed both when logged in and as a guest. A guest's
            // unchecked field text goes straight to sendCode, so it is not held to the
            // 11-character rule.
            tvSendCode.sendCode(mobile, "forgetpwd");
        } else if (id == R.id.tv_sure) {
            submitPasswordChange();
        }
    }
}
