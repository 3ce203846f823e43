/*
 * Lets a user bind a phone number to an account, or, when started with a check code, replace the
 * current number. The user types a number, requests a code through SendCodeView, then submits;
 * submitPhone validates input and sends one of two AccountMiners requests. The bind request
 * reports to this activity's onDataSuccess, while the change request uses its own observer; both
 * post to the main thread before updating the LoginManager user and finishing. openId and
 * checkCode come from parseIntent, and checkCode decides both the title set in onCreate and which
 * request is sent.
 */
package com.pririvel.seller.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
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
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {

    /**
     * Builds the intent for the first-bind path; a null or empty openId is left out, so
     * parseIntent later reads null for it.
     */
    public static Intent createOpenIdIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if(StringUtil.isNotEmpty(openId)){
        	intent.putExtra("open_id", openId);
        }
        return intent;
    }
    
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
	@BindView(R2.id.tv_arrangement)
	TextView tvArrangement;
    
    /**
     * Open id passed along with the bind request; null when the intent carried none.
     */
    private String openId;

    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;

    /**
     * Non-blank only in change mode; it selects both the screen title and the request submitPhone
     * sends.
     */
    private String checkCode;

    /**
     * Builds the intent for changing an existing number; an empty code is omitted, which puts the
     * screen into first-bind mode.
     */
    public static Intent createCheckCodeIntent(Context context, String checkCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (StringUtil.isNotEmpty(checkCode)) {
            intent.putExtra("check_code", checkCode);
        }
        return intent;
    }

    @OnClick({R2.id.tv_send_code, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            // The typed number is sent as is with the fixed purpose string "bindphone"; no format
            // check happens before requesting the code.
            tvSendCode.sendCode(editUserName.getText().toString(), "bindphone");
        } else if (id == R.id.tv_sure) {
            submitPhone();
        }
    }
    
    /**
     * The submitted number, read later by onDataSuccess after the bind request returns.
     */
    String phone;

    /**
     * Checks run in order, each showing a toast and stopping: empty number, length other than 11
     * characters, empty code. For example "1380013800" (10 characters) fails the length check even
     * if a code was entered.
     */
    private void submitPhone() {
        final String phone = editUserName.getText().toString();
        if(StringUtil.isEmpty(phone)){
        	ToastUtil.showResToastAsync(this, R.string.tip_phone_empty);
        	return;
        }
        if(phone.length() != 11){
        	ToastUtil.showResToastAsync(this, R.string.tip_phone_error);
        	return;
        }
        String code = editCheckCode.getText().toString();
        if(StringUtil.isEmpty(code)){
        	ToastUtil.showResToastAsync(this, R.string.tip_input_code);
        	return;
        }
        // Stored only after every check passes, so onDataSuccess sees the number that was actually
        // submitted.
        this.phone = phone;
        if(StringUtil.isBlank(checkCode)){ //第一次绑定
	        // Passing this as the observer routes the result to this activity's onDataSuccess and
	        // onDataError.
	        ZData.getFactory(AccountMiners.class).bindPhone(phone, code, openId, this).showLoading(this).execute();
        }else{//修改手机号
            // Change mode needs a logged-in user, since its success path writes into
            // LoginManager.getLoginUser().
            if (LoginManager.isLoggedOut()) {
                ToastUtil.showTextToastAsync(this,"请登录后再进行修改");
                return;
            }
        	// Uses its own observer, so the activity's onDataSuccess handles only the bind path.
        	ZData.getFactory(AccountMiners.class).updatePhone(phone,code,checkCode, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // The user update and finish are posted to the main thread instead of running
                    // in the callback.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Writes the new number and a bind flag of 1 onto the cached login
                            // user object.
                            LoginManager.getLoginUser().setMember_mobile(phone);
                            LoginManager.getLoginUser().setMember_mobile_bind(1);
                            finish();
                        }
                    });
                }
            }).showLoading(this).execute();
        }
    }

	@Override
	protected void parseIntent(Intent intent) {
        openId = intent.getStringExtra("open_id");
        checkCode = intent.getStringExtra("check_code");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		ButterKnife.bind(this);
        // isNotBlank here mirrors the isBlank test in submitPhone, so the title and the request
        // path always agree.
        if (StringUtil.isNotBlank(checkCode)) {
            setTitle(R.string.text_update_phone);
            editUserName.setHint("请输入新的手机号码");
        } else {
            setTitle(R.string.text_bind_phone);
        }
		AppStoreInfo info = AppStoreManager.getInstance().getStoreInfo();
		// Falls back to a fixed label when no store info is available.
		String storeName = info != null? info.getStoreName():"客户端";
		// LinkMovementMethod lets the clickable spans in the privacy text respond to taps.
		tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
		tvArrangement.setText(Utils.buildPrivacySpannable(this, storeName));
	}

	@Override
	public void onDataSuccess(final DataMiner dataMiner) {
		// Only the bind request uses this observer, so the data is cast to UserEntity.
		final AccountMiners.UserEntity user = (AccountMiners.UserEntity) dataMiner.getData();
		TaskUtil.postMain(new Runnable() {
			@Override
			public void run() {
				User rdata = user.getResponseData();
				// If the response carries a user, it becomes the login user and RESULT_OK is set;
				// otherwise the existing user gets the saved phone and a UserChangeEvent is
				// posted. With no login user on that branch nothing is updated, but the screen
				// still finishes.
				if(rdata != null){
					LoginManager.setLoginUser(rdata);
					setResult(Activity.RESULT_OK);
				}else{
					User user = LoginManager.getLoginUser();
					if(user != null){
						user.setBindPhone(true);
						user.setMember_mobile(phone);
						LoginManager.setLoginUser(user);
						EventBus.getDefault().post(new UserChangeEvent());
					}
				}
				finish();
			}
		});
	}

	@Override
	public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
		// Both observers return false here, adding no screen-specific error handling.
		return false;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void saveExtraState(Bundle outState) {
	}
}
