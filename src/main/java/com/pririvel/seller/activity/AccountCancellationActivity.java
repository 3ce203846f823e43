/*
 * Presents the account cancellation notice and, when the agree button is tapped, sends a signOut
 * request through AppMiners with the push alias and app type. On success it clears the stored
 * login state and the showPsw setting, closes the screen and posts a DoSignOutEvent on the default
 * EventBus. Both notice texts come from string resources and are restyled so that the part up to
 * the first full-width colon stands out.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.event.DoSignOutEvent;
import com.pririvel.seller.push.PushUtil;
import com.pririvel.seller.service.AppMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 账户注销页面
 */
public class AccountCancellationActivity extends TitleBarActivity {

    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;

    @OnClick(R.id.btn_agree_cancellation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree_cancellation:
                cancelAccount();
                break;
        }
    }

    private void cancelAccount() {
        ZData.getFactory(AppMiners.class).signOut(PushUtil.getAlias(this), PushUtil.appType, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Local state is cleared only in onDataSuccess, so a failed call leaves the login
                // state untouched.
                LoginManager.clearLoginState();
                SettingManager.remove("showPsw");
                AccountCancellationActivity.this.finish();
                // The event is posted after finish, which only schedules the close, so the post
                // still runs.
                EventBus.getDefault().post(new DoSignOutEvent());
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle state) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setTitle("账户注销");
        highlightContentText();
    }

    /**
     * 给提示文字高亮显示
     */
    private void highlightContentText() {
        String content1 = getString(R.string.account_cancellation_content1);
        SpannableString spanText1 = new SpannableString(content1);
        // indexOf returns -1 when there is no full-width colon, which makes the split 0, so the
        // whole text gets only the 30px size. When the colon is at index 2, the split is 3, and
        // the first three characters get the colour and the 35px size.
        int index1 = content1.indexOf("：") + 1;
        spanText1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF7782")), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with a single int argument is in pixels, so these sizes do not scale
        // with screen density.
        spanText1.setSpan(new AbsoluteSizeSpan(35), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText1.setSpan(new AbsoluteSizeSpan(30), index1, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent1.setText(spanText1);

        String content2 = getString(R.string.account_cancellation_content2);
        SpannableString spanText2 = new SpannableString(content2);
        int index2 = content2.indexOf("：") + 1;
        spanText2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEF7782")), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2.setSpan(new AbsoluteSizeSpan(35), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2.setSpan(new AbsoluteSizeSpan(30), index2, spanText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(spanText2);
    }
}
