/*
 * Changes the pay password of a logged-in user with a new password and an SMS check code sent to
 * the account mobile. onCreate closes the screen unless a user is logged in with a bound,
 * non-empty mobile, and shows that number formatted in tvPhone. Clicks reach onViewClicked, which
 * toggles password visibility, requests a code with scene "forgetppw", or validates and submits
 * through updatePayPassword. An anonymous observer closes the screen on success.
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
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

public class UpdatePayPasswordActivity extends TitleBarActivity {

    @BindView(R2.id.tv_phone)
    TextView tvPhone;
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
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    private boolean passwordVisible = false;

    /**
     * Checks the password and then the code, and stops at the first failure with a toast; no phone
     * number is validated or sent, unlike the login password flow.
     */
    private void submitPayPassword() {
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

        // The observer is a local anonymous class, so success and error handling stay inside this
        // method and the activity implements no callback.
        ZData.getFactory(AccountMiners.class)
                .updatePayPassword(password, checkCode, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Returns false without acting on the error.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // finish is posted to the main thread because the success callback's
                        // thread is not fixed here.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                })
                .showLoading(this, "正在修改请稍后").execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        setTitle(R.string.text_update_pay_password);
        // Two gates run in order: a guest is turned away first, then a user without a bound,
        // non-empty mobile. Each path finishes and returns before the privacy text is built.
        if (LoginManager.isLoggedIn()) {
            User user = LoginManager.getLoginUser();
            if (user.isBindPhone() && StringUtil.isNotEmpty(user.getMember_mobile())) {
                // The formatted mobile fills the check_code_phone_tip string so the user sees
                // where the code will go.
                tvPhone.setText(getResources().getString(R.string.check_code_phone_tip, NumberUtil.formatMobile(user.getMember_mobile())));
            } else {
                ToastUtil.showTextToastAsync(this, "亲，您需要绑定手机后才能修改支付密码哟");
                finish();
                return;
            }
        } else {
            ToastUtil.showTextToastAsync(this, "亲，登录后才能修改支付密码哟");
            finish();
            return;
        }
        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        // Falls back to a fixed label when no store info is loaded.
        String title = storeInfo != null ? storeInfo.getStoreName() : "客户端";
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(Utils.buildPrivacySpannable(this, title));
    }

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
            // Each tap flips the flag and applies the matching icon and transformation, then puts
            // the cursor back at the end of any non-empty text.
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            if (StringUtil.isNotEmpty(editPassword.getText().toString())) {
                editPassword.setSelection(editPassword.getText().toString().length());
            }
        } else if (id == R.id.tv_send_code) {
            // getLoginUser is called without a login check here; onCreate finishes the screen when
            // no user is logged in.
            User user = LoginManager.getLoginUser();
            tvSendCode.sendCode(user.getMember_mobile(), "forgetppw");
        } else if (id == R.id.tv_sure) {
            submitPayPassword();
        }
    }
}
