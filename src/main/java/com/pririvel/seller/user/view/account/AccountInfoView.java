/*
 * Shows the logged-in user's avatar, name and phone above a list of setting groups, inside a
 * pull-to-refresh data view whose base class drives loading. createDataMiner supplies the loader
 * for the settings menus, and bindData rebuilds the whole screen from the loaded list each time it
 * is called. Tapping the user header opens the account info screen. Each setting row opens its own
 * href through Router.
 */
package com.pririvel.seller.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.activities.AccountInfoActivity;
import com.pririvel.seller.user.model.account.AccountSetting;
import com.pririvel.seller.user.model.account.AccountSettingItem;
import com.pririvel.seller.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class AccountInfoView extends PTRDataView<ArrayList<AccountSetting>> {

    public AccountInfoView(Context context) {
        super(context);
    }

    public AccountInfoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The base class passes in the observer, and the returned miner loads the list of setting
        // groups that bindData renders.
        return ZData.getFactory(AccountMiners.class).getSettingMenus(observer);
    }

    @Override
    protected View createContentView(Context context) {
        // Inflated without a parent and returned unattached, for the base class to use as its
        // content.
        return inflate(context, R.layout.view_account_info, null);
    }

    @Override
    protected void bindData(View contentView, ArrayList<AccountSetting> data) {
        ZImageView ivAvatar = ViewUtil.findView(contentView, R.id.iv_avatar);
        TextView tvNickname = ViewUtil.findView(contentView, R.id.tv_nickname);
        TextView tvContact = ViewUtil.findView(contentView, R.id.tv_contact);
        View rlUserInfo = ViewUtil.findView(contentView, R.id.rl_user_info);
        LinearLayout llGroup = ViewUtil.findView(contentView, R.id.ll_group);
        // Cleared first so that binding again after a refresh does not stack duplicate groups.
        // Because this runs before the login check, a logged-out state ends with no groups at all.
        llGroup.removeAllViews();

        User user = LoginManager.getLoginUser();
        // With no logged-in user the header keeps whatever it showed before, and no groups are
        // added even when data is non-empty.
        if (user == null) return;

        ivAvatar.setImageUri(user.getMember_avatar());
        tvNickname.setText(user.getMember_truename());
        // An empty phone number falls back to the fixed placeholder text instead of being
        // formatted.
        if (StringUtil.isNotEmpty(user.getMember_mobile())) {
            tvContact.setText(NumberUtil.formatPhone(user.getMember_mobile()));
        } else {
            tvContact.setText("暂未绑定手机");
        }
        // A new listener is set on every bind and replaces the previous one.
        rlUserInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(AccountInfoActivity.newIntent(getContext()));
            }
        });

        if (ListUtil.isListNotEmpty(data)) {
            // Each setting becomes one inflated group view holding its title and one row per item,
            // added in list order.
            for (int i = 0; i < data.size(); i++) {
                final AccountSetting accountSetting = data.get(i);
                View llAccountSetting = inflate(contentView.getContext(), R.layout.view_account_info_group, null);
                TextView tvTitle = ViewUtil.findView(llAccountSetting, R.id.tv_title);
                LinearLayout llItems = ViewUtil.findView(llAccountSetting, R.id.ll_items);
                tvTitle.setText(accountSetting.getTitle());

                // A group whose item list is empty still appears, showing only its title.
                int itemCount = ListUtil.getListSize(accountSetting.getItems());
                for (int j = 0; j < itemCount; j++) {
                    final AccountSettingItem item = accountSetting.getItems().get(j);
                    View view = inflate(contentView.getContext(), R.layout.include_user_info_item, null);
                    ZImageView ivItemIcon = ViewUtil.findView(view, R.id.iv_item_icon);
                    TextView tvItemTitle = ViewUtil.findView(view, R.id.tv_item_title);
                    TextView tvItemSubTitle = ViewUtil.findView(view, R.id.tv_item_sub_title);

                    ivItemIcon.setImageUri(item.getIcon());
                    tvItemTitle.setText(item.getTitle());
                    tvItemSubTitle.setText(item.getSub_title());

                    // Each row captures its own final item, so a tap opens that item's href and
                    // not the last one in the loop.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), item.getHref());
                        }
                    });

                    llItems.addView(view);
                }
                // The group is attached only after all of its rows have been added.
                llGroup.addView(llAccountSetting);
            }

        }
    }
}
