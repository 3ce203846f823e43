/*
 * Runs the sign-in screen, which offers password login and SMS-code login and will not send a
 * request until the user has accepted the agreement. Tapping the confirm button checks the inputs
 * for the current mode, sends the sign-in request with a loading dialog and, on success, saves the
 * account in settings and sets the auth token. loadErpToken then fetches the ERP token, records
 * the isPOS flag and waits on the warehouse lookup, and only then does onLoginSuccess store the
 * user and close the screen. The back key and the close button both go through confirmExit, which
 * animates the views out before finishing.
 */
package com.pririvel.seller.user.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.pririvel.seller.user.model.account.WarehouseModel;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.LoginSuccessEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R2.id.ll_login)
    LinearLayout llLogin;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.edit_username)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.edit_phone)
    EditTextWithDelete editPhone;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.tv_logo_sms)
    TextView tvLogoSms;
    @BindView(R2.id.ll_login_sms)
    LinearLayout llLoginSms;
    @BindView(R2.id.ll_login_account)
    LinearLayout llLoginAccount;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.iv_remember_pwd)
    ImageView ivRememberPwd;
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_login_title)
    TextView tvLoginTitle;
    /**
     * Starts false, so the password field begins masked; the show_password click flips it together
     * with the icon and the transformation method.
     */
    private boolean isPasswordVisible;
    /**
     * Not persisted, so each new instance of the screen needs the agreement again; the checkbox
     * toggles it and the dialog's OK button only ever sets it to true.
     */
    private boolean isAgreementAccepted = false;
    private static final int PASSWORD_TYPE = 0;
    private static final int SMS_TYPE = 1;
    /**
     * Starts at 1, which is SMS_TYPE, so the confirm button runs loginWithSmsCode until the
     * tv_logo_sms toggle switches to password mode.
     */
    private int loginType=1;
    /**
     * 3.0 * 60 * 60 * 1000 gives 10,800,000 ms, which is three hours; it is computed as a double
     * and then cast to long.
     */
    private final long sessionTimeout = (long) (3.0 * 60 * 60 * 1000);
    /**
     * Shown only in debuggable builds, where onCreate wires it to switch the environment.
     */
    @BindView(R2.id.sf_sw)
    SwitchFlavorSpinner mSwitchFlavorSpinner;

    /**
     * Hands the view to AnimationUtil's circular reveal over 600 ms; both listener overrides only
     * call super, so nothing runs when the reveal ends or is cancelled.
     */
    private void playFadeAnimation(View view) {
        AnimationUtil.getInstance().circularReveal(view, 600, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
    }


    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }


    /**
     * 检测用户是否已同意协议，未同意时弹窗询问
     */
    private boolean checkAgreementAccepted() {
        // Returns at once once the user has accepted, so the dialog appears only while the flag is
        // false.
        if (isAgreementAccepted) {
            return true;
        }
        // Falls back to a fixed default label when no store info is available, so
        // buildPrivacySpannable always receives a non-null name.
        AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getStoreInfo();
        String storeName = appStoreInfo != null ? appStoreInfo.getStoreName() : "客户端";
        // Inflated with a null parent because the view is handed to the dialog through
        // addContentView and is not attached here.
        View agreementView = LayoutInflater.from(this).inflate(R.layout.layout_agreement_view, null);
        TextView tv = agreementView.findViewById(R.id.tv_arrangement);
        // LinkMovementMethod is what makes the clickable spans in the privacy text respond to
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Utils.buildPrivacySpannable(this, storeName));
        ZAlertDialog.create(this)
                .setTitle("温馨提示")
                .addContentView(agreementView)
                .setCancelText("不同意")
                .setOkText("同意")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting only sets the flag and refreshes the checkbox icon; it does
                        // not restart the login, so the user must press confirm again.
                        isAgreementAccepted = true;
                        updateArrangementIcon();
                    }
                })
                .show();

        // Returns false even when the user later taps OK, because the dialog is asynchronous; the
        // caller drops this attempt.
        return false;
    }

    /**
     * Queries the warehouse list (state 0, kinds "1") and runs the callback on the main thread on
     * every branch: after an error, after a non-empty list, or after a follow-up user-detail
     * request on an empty list, whichever way that request ends. Errors are silent because error
     * toasts are turned off.
     */
    private void loadWarehouseThen(final Runnable callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1");
        ZData.getFactory(AccountMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        AccountMiners.WarehouseTagEntity responseData = (AccountMiners.WarehouseTagEntity) miner.getData();
                        ArrayList<WarehouseModel> data = (ArrayList) responseData.getResponseData();
                        // A null or empty list does not skip the continuation; it only places the
                        // getUserDetail request in front of it.
                        if (data != null && data.size() != 0) {
                            if (callback != null) {
                                callback.run();
                            }
                        } else {
                            // The user-detail response is never read here; both outcomes just run
                            // the callback, so this request only delays the continuation until it
                            // finishes.
                            ZData.getFactory(AccountMiners.class).getUserDetail("000000", new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.run();
                                            }
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.run();
                                            }
                                        }
                                    });
                                }
                            }).setShowErrorToast(false).execute();
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();

    }

    /**
     * Second stage of sign-in, entered after the auth token is set; a null user returns with
     * nothing else done.
     */
    private void loadErpToken(final User user) {
        if (user == null) {
            return;
        }
        // Only users with a non-blank member name go through the ERP token, POS and warehouse
        // steps; any other user goes straight to onLoginSuccess.
        if (StringUtil.isNotBlank(user.getMember_name())) {
            ZData.getFactory(AccountMiners.class).getErpToken(user.getMember_name(), "seller", new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // An ERP token error only dismisses the loading dialog, so login is not
                    // completed and the user stays on this screen with the auth token already set.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // The fetch time is saved before the response is checked, so it is
                            // updated even when no token comes back.
                            SettingManager.putLong("get_erpToken_time", System.currentTimeMillis());
                            AccountMiners.ErpTokenEntity responseData = (AccountMiners.ErpTokenEntity) miner.getData();
                            ErpToken erpToken = responseData.getResponseData();
                            if (erpToken != null) {
                                // The token and uuid are saved and the token is passed to
                                // ZData.setApiHost, all before posSignIn is issued.
                                SettingManager.putString("erp_token", erpToken.getBladeAuth());
                                SettingManager.putLong("erp_uuid", erpToken.getUuid());
                                Log.e("setJavaAuthorization","LoginActivity  token updated");
                                ZData.setApiHost(erpToken.getBladeAuth());
                            }
                            // posSignIn is sent with an empty parameter map.
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            ZData.getFactory(AccountMiners.class).posSignIn(params, new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    // A posSignIn failure still finishes the login through the
                                    // warehouse step; the stored isPOS value is simply left
                                    // unchanged.
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadWarehouseThen(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onLoginSuccess(user);
                                                }
                                            });

                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner miner) {

                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountMiners.ISPosEntity responseData = (AccountMiners.ISPosEntity) miner.getData();
                                            Boolean isPos = responseData.getResponseData();
                                            // The isPOS flag is written before the warehouse step,
                                            // so it is already stored by the time onLoginSuccess
                                            // runs.
                                            SettingManager.putBoolean("isPOS", isPos);

                                            loadWarehouseThen(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onLoginSuccess(user);
                                                }
                                            });

                                        }
                                    });

                                }
                            }).setShowErrorToast(false).execute();
                        }
                    });
                }
            }).setShowErrorToast(false).execute();

        } else {
            onLoginSuccess(user);
        }
    }

    /**
     * Both animations start together: the background fades in over 300 ms while the login card
     * fades in and shrinks from 1.1x to normal size over 200 ms.
     */
    private void showLoginViews() {
        fadeInView(viewBg);
        scaleInView(llLogin);
    }

    private void fadeInView(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)).setDuration(300);
        // A linear interpolator keeps the alpha change at an even rate over the 300 ms.
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    private void scaleInView(View view) {
        // Scaling from 1.1 down to 1 makes the card appear to settle into place while its alpha
        // rises from 0 to 1.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f), pvhScaleX, pvhScaleY).setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Fills the fields from settings: the phone comes from its own key, and the account/password
     * JSON is preferred over the plain account key, which is read only when the JSON entry is
     * empty.
     */
    private void restoreSavedLogin() {
        String savedLoginPhone = SettingManager.getString("key_logined_tel");
        if (StringUtil.isNotEmpty(savedLoginPhone)) {
            editPhone.setText(savedLoginPhone);
        }

        String savedLoginAccountInfo = SettingManager.getString("key_logined_account_pwd");
        if (StringUtil.isNotEmpty(savedLoginAccountInfo)) {
            try {
                // If parsing fails the exception is swallowed, leaving the username, password and
                // remember checkbox as they were.
                HashMap map = JSON.parseObject(savedLoginAccountInfo, HashMap.class);
                // String.valueOf turns a missing map value into the text "null", so the stored map
                // is expected to contain both keys, which both login paths write.
                editUserName.setText(String.valueOf(map.get("account")));
                editPassword.setText(String.valueOf(map.get("password")));
                // Restores the remember checkbox from the stored password; for example, a login
                // with remember off stores {"account":"abc","password":""}, so next time the
                // checkbox starts unselected.
                ivRememberPwd.setSelected(StringUtil.isNotEmpty(String.valueOf(map.get("password"))));
            } catch (Exception e) {
            }
        } else {
            String savedLoginAccount = SettingManager.getString("key_logined_account");
            if (StringUtil.isNotEmpty(savedLoginAccount)) {
                editUserName.setText(savedLoginAccount);
            }
        }

        // Added after the fields are filled above, so restoring the saved values does not trigger
        // it; only later edits do.
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is ignored here; clearing both fields is handled by the delete
                // listener below.
                if (StringUtil.isNotEmpty(s.toString())) {
                    String savedLoginAccountInfo = SettingManager.getString("key_logined_account_pwd");
                    if (StringUtil.isNotEmpty(savedLoginAccountInfo)) {
                        try {
                            HashMap map = JSON.parseObject(savedLoginAccountInfo, HashMap.class);
                            // Refills the saved password only when the typed text exactly equals
                            // the saved account; for example, with "abc" saved, typing "ab" clears
                            // the password and finishing "abc" restores it.
                            editPassword.setText(s.toString().equals(String.valueOf(map.get("account"))) ? String.valueOf(map.get("password")) : "");
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // The delete button clears the password along with the account, so a remembered password
        // is never left under an empty account.
        editUserName.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onDelete() {
                editUserName.setText("");
                editPassword.setText("");
            }

            @Override
            public void afterDelete() {

            }
        });
    }

    /**
     * Checks the account first, then the password, then the agreement; the text is used as typed,
     * with no trimming.
     */
    private void loginWithPassword() {
        final String account = editUserName.getText().toString();

        if (StringUtil.isEmpty(account)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_account);
            return;
        }

        final String password = editPassword.getText().toString();

        if (StringUtil.isEmpty(password)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_password);
            return;
        }

        if (!checkAgreementAccepted()) {
            return;
        }
        // The third sign-in argument is passed as null.
        ZData.getFactory(AccountMiners.class).signIn(account, password, null, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // Saved on every successful sign-in, before the ERP steps run; the password is
                // kept only when the remember checkbox is selected and is otherwise stored as an
                // empty string.
                HashMap map = new HashMap();
                map.put("account", account);
                if (ivRememberPwd.isSelected()) {
                    map.put("password", password);
                } else {
                    map.put("password", "");
                }
                SettingManager.putString("key_logined_account_pwd", JSON.toJSONString(map));
                AccountMiners.UserEntity responseData = (AccountMiners.UserEntity) miner.getData();
                final User user = responseData.getResponseData();
                // The auth token is set before loadErpToken starts the follow-up requests.
                ZData.setAuthToken(user.getKey());
                loadErpToken(user);
            }
        }).showLoading(this, "正在登录...").execute();
    }

    /**
     * Same flow as loginWithPassword, but with phone and check-code checks before the agreement
     * check.
     */
    private void loginWithSmsCode() {
        final String phone = editPhone.getText().toString();

        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showResToastAsync(this, R.string.tip_phone_empty);
            return;
        }

        final String checkCode = editCheckCode.getText().toString();

        if (StringUtil.isEmpty(checkCode)) {
            ToastUtil.showResToastAsync(this, R.string.tip_input_code);
            return;
        }

        if (!checkAgreementAccepted()) {
            return;
        }
        ZData.getFactory(AccountMiners.class).signInBySms(phone, checkCode, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // Stores the phone as the account with an empty password, which replaces any
                // remembered password, so the next launch shows the phone in the username field
                // with remember unselected.
                HashMap map = new HashMap();
                map.put("account", phone);
                map.put("password", "");
                SettingManager.putString("key_logined_account_pwd", JSON.toJSONString(map));
                AccountMiners.UserEntity responseData = (AccountMiners.UserEntity) miner.getData();
                final User user = responseData.getResponseData();
                ZData.setAuthToken(user.getKey());
                loadErpToken(user);
            }
        }).showLoading(this, "正在登录...").execute();
    }

    /**
     * A null user does nothing. Otherwise the user is stored and the dialog closed before Home is
     * opened or the event is posted, so listeners see the new login state.
     */
    private void onLoginSuccess(final User user) {
        if (user != null) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    LoginManager.setLoginUser(user);
                    ToastUtil.showResToastAsync(LoginActivity.this, R.string.tip_login_suc);
                    LoadingDialog.dismiss();
                    // RESULT_OK is set before finish() so the activity that started this screen
                    // receives a successful result.
                    setResult(RESULT_OK);
                    //只有在HomeActivity没有打开的情况下，才直接跳转到首页
                    if (!RouterHelper.isHomeActivityOpen(LoginActivity.this)) {
                        // Home is opened only when it is not already running; otherwise finishing
                        // this screen returns to the existing Home.
                        Router.openByName(LoginActivity.this, "Home");
                    }
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    // finish() comes last, after the event is posted, so this screen closes only
                    // once every other step has run.
                    finish();
                }
            });
        }
    }

    /**
     * 离开前确认
     */
    private void confirmExit() {
        // When the store is supported, leaving needs confirmation; cancelling keeps the screen
        // open. When it is not supported, both exit animations start at once with no dialog.
        if (AppStoreManager.getInstance().isSupported()) {
            ZAlertDialog.create(this)
                    .setTitle("App退出提示")
                    .addText("亲，您需要完成该项操作后才能使用App，您确定要残忍退出吗?")
                    .setCancelText("继续完成")
                    .setOkText("残忍退出")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fadeOutView(viewBg);

                            // The 300 ms delay matches the fade-out length, so the card starts
                            // scaling out only after the background has faded away.
                            TaskUtil.postMainDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scaleOutView(llLogin);
                                }
                            }, 300);
                        }
                    }).show();
        } else {
            fadeOutView(viewBg);
            scaleOutView(llLogin);
        }

    }

    /**
     * The reverse of fadeInView: alpha goes from 1 to 0 over 300 ms at an even rate.
     */
    private void fadeOutView(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)).setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * The reverse of scaleInView, but over 300 ms: the card grows from 1x to 1.1x while fading
     * out, and the finish and exit steps run only when it ends.
     */
    private void scaleOutView(View view) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f), pvhScaleX, pvhScaleY).setDuration(300);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Finishing happens when the animation ends, so the user sees the full exit
                // animation before the screen closes.
                LoginActivity.this.finish();

                // isSupported is checked again here, so ExitAppEvent is posted only for supported
                // stores; otherwise only this screen closes.
                if (AppStoreManager.getInstance().isSupported()) {
                    EventBus.getDefault().post(new ExitAppEvent());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    @Override
    protected boolean interceptBackPress() {
        // Back goes to confirmExit, the same path as the close button, and the hook reports true.
        confirmExit();
        return true;
    }

    /**
     * 关闭界面
     */
    @OnClick(6608)
    public void onCloseLogin() {
        // Same exit path as the back key.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);

        AppStoreManager appStoreManager = AppStoreManager.getInstance();
        // In unsupported stores the ll_logo_wx entry is hidden.
        if (appStoreManager.isUnsupported()) {
            ViewUtil.findActivityView(this, R.id.ll_logo_wx).setVisibility(View.GONE);
        }
        AppStoreInfo appStoreInfo = appStoreManager.getStoreInfo();
        String storeName = appStoreInfo != null ? appStoreInfo.getStoreName() : "客户端";

        // The entry animations start before the saved values are restored; both act on views that
        // are already bound.
        showLoginViews();
        restoreSavedLogin();
        // As in the agreement dialog, LinkMovementMethod makes the privacy links in the on-screen
        // agreement text clickable.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(Utils.buildPrivacySpannable(this, storeName));
        if (APKUtil.isDebuggable(this)) {
            mSwitchFlavorSpinner.setVisibility(View.VISIBLE);

            mSwitchFlavorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String flavor = (String) mSwitchFlavorSpinner.getSelectedItem();
                    // Each selection switches Config's environment and saves it under "Flavor", so
                    // the choice is kept across launches.
                    Config.setEnv(flavor);
                    SettingManager.putString("Flavor", flavor);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Restores the last chosen environment, defaulting to "test1" when none has been
            // saved.
            String last = SettingManager.getStringOrDefault("Flavor", "test1");
            mSwitchFlavorSpinner.setFlavor(last);
        } else {
            mSwitchFlavorSpinner.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.iv_logo_wx, R2.id.tv_logo_sms, R2.id
            .iv_select_arrangement, R2.id.iv_remember_pwd})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids for binding, but the branches compare against R ids from the
        // view itself.
        int id = view.getId();
        if (id == R.id.show_password) {
            isPasswordVisible = !isPasswordVisible;
            // The icon and the transformation both follow the toggled flag, so the two never
            // disagree.
            showPassword.setImageResource(isPasswordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());

        } else if (id == R.id.tv_send_code) {
            // Passes the phone text as typed, along with the "smslogin" argument; no empty-phone
            // check runs here.
            tvSendCode.sendCode(editPhone.getText().toString(), "smslogin");

        } else if (id == R.id.tv_sure) {
            // Any value other than PASSWORD_TYPE goes to SMS login.
            if (loginType == PASSWORD_TYPE) {
                loginWithPassword();
            } else {
                loginWithSmsCode();
            }

        } else if (id == R.id.iv_logo_wx) {
            // 微信登录入口点击不做处理

        } else if (id == R.id.tv_logo_sms) {
            // Switches between the two modes; for example, from the starting value 1 (SMS) a tap
            // gives 0 (password), shows the text_login_sms label as the way back, hides the SMS
            // panel and reveals the account panel.
            loginType = (loginType == SMS_TYPE) ? PASSWORD_TYPE : SMS_TYPE;
            if (loginType == PASSWORD_TYPE) {
                tvLogoSms.setText(getResources().getString(R.string.text_login_sms));
                // The hidden panel is set INVISIBLE rather than GONE, so it keeps its space while
                // the other panel is revealed.
                llLoginSms.setVisibility(View.INVISIBLE);
                playFadeAnimation(llLoginAccount);

            } else {
                tvLogoSms.setText(getResources().getString(R.string.text_login_account));
                llLoginAccount.setVisibility(View.INVISIBLE);
                playFadeAnimation(llLoginSms);
                // Entering SMS mode always clears any previously entered check code.
                editCheckCode.setText("");
            }

        } else if (id == R.id.iv_select_arrangement) {
            // The checkbox toggles both ways, unlike the dialog, which can only accept.
            isAgreementAccepted = !isAgreementAccepted;
            updateArrangementIcon();

        } else if (id == R.id.iv_remember_pwd) {//记住密码
            // Toggles the remember choice, which is read on the next successful password login;
            // the toast appears only when it is turned on.
            ivRememberPwd.setSelected(!ivRememberPwd.isSelected());
            if (ivRememberPwd.isSelected()) {
                ToastUtil.showTextToastAsync(this, "记住密码，下次登录无需输入密码");
            }

        }
    }

    /**
     * Keeps the checkbox icon in step with isAgreementAccepted and is called wherever the flag
     * changes.
     */
    private void updateArrangementIcon() {
        if (isAgreementAccepted) {
            ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
        } else {
            ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
        }
    }
}
