/*
 * Single-field editor for the nickname, QQ or ww value, selected by the "TYPE" extra that
 * parseIntent stores in inputType. onCreate reads inputType after super.onCreate, so it relies on
 * parseIntent having already run; a missing type or a logged-out user closes the screen at once.
 * The confirm button sends the text under the field's server key. Only on success does it write
 * the text into the cached User and finish, letting the calling screen show it on resume.
 */
package com.pririvel.seller.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;

/**
 * 编辑获取个人资料字段
 */
public class AccountInputActivity extends TitleBarActivity {
    /**
     * Bound by ButterKnife.bind in onCreate through the generated binding class.
     */
    @BindView(6487)
    EditTextWithDelete etInput;

    private String inputType;

    /**
     * Values placed in the TYPE extra. onCreate and onViewClicked compare against these same
     * constants.
     */
    private static String TYPE_NICKNAME = "nickname";
    private static String TYPE_QQ = "qq";
    private static String TYPE_WW = "ww";

    public static Intent newIntent(Context context, String type) {
        Intent result = new Intent(context, AccountInputActivity.class);
        // A blank type is left out, so the extra reads as null and onCreate treats it as missing.
        if (StringUtil.isNotBlank(type)) {
            result.putExtra("TYPE", type);
        }
        return result;
    }

    public static Intent nicknameIntent(Context context) {
        return newIntent(context, TYPE_NICKNAME);
    }

    public static Intent qqIntent(Context context) {
        return newIntent(context, TYPE_QQ);
    }

    public static Intent wwIntent(Context context) {
        return newIntent(context, TYPE_WW);
    }

    /**
     * Puts the current value in the box with the cursor at its end. An empty value gives an empty
     * box that shows only the hint.
     */
    private void setupInput(String title, String hint, String defaultValue) {
        setTitle(title);
        etInput.setHint(hint);
        etInput.setText(StringUtil.isNotEmpty(defaultValue) ? defaultValue : "");
        if (StringUtil.isNotBlank(defaultValue)) etInput.setSelection(etInput.getText().length());
    }

    @Override
    protected void parseIntent(Intent intent) {
        inputType = intent.getStringExtra("TYPE");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_input);
        ButterKnife.bind(this);
        // Checked before the user is read, so getLoginUser below is only reached when logged in.
        if (StringUtil.isEmpty(inputType) || LoginManager.isLoggedOut()) {
            ToastUtil.showTextToastAsync(this, "参数丢失");
            finish();
            return;
        }
        User user = LoginManager.getLoginUser();
        // A type matching none of the three constants passes the check above but sets up nothing,
        // leaving no title or value.
        if (StringUtil.isEqual(inputType, TYPE_NICKNAME)) {
            // Only the nickname is length-limited: typing or pasting past 20 characters is cut at
            // 20.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            setupInput("修改昵称", "请输入昵称（最大20个字符）", user.getMember_truename());
        } else if (StringUtil.isEqual(inputType, TYPE_QQ)) {
            setupInput("修改QQ", "请输入QQ账号", user.getMember_qq());
        } else if (StringUtil.isEqual(inputType, TYPE_WW)) {
            setupInput("修改旺旺", "请输入阿里旺旺账号", user.getMember_ww());
        }
    }

    @Override
    protected void saveExtraState(Bundle state) {

    }

    @OnClick(7274)
    public void onViewClicked() {
        if (StringUtil.isEmpty(etInput.getText().toString())) {
            ToastUtil.showTextToastAsync(this, "要修改的内容不能为空");
            return;
        }
        final String value = etInput.getText().toString();
        final HashMap<String, String> map = new HashMap<>();
        // Maps the type to the server field: nickname to member_truename, qq to member_qq, ww to
        // member_ww.
        if (StringUtil.isEqual(inputType, TYPE_NICKNAME)) {
            map.put("member_truename", value);
        } else if (StringUtil.isEqual(inputType, TYPE_QQ)) {
            map.put("member_qq", value);
        } else if (StringUtil.isEqual(inputType, TYPE_WW)) {
            map.put("member_ww", value);
        }
        ZData.getFactory(AccountMiners.class).editAccount(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The cached User changes only after the server accepts the value. On
                        // failure, the screen stays open with the typed text.
                        if (StringUtil.isEqual(inputType, TYPE_NICKNAME)) {
                            LoginManager.getLoginUser().setMember_truename(value);
                        } else if (StringUtil.isEqual(inputType, TYPE_QQ)) {
                            LoginManager.getLoginUser().setMember_qq(value);
                        } else if (StringUtil.isEqual(inputType, TYPE_WW)) {
                            LoginManager.getLoginUser().setMember_ww(value);
                        }
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(this).execute();
    }
}
