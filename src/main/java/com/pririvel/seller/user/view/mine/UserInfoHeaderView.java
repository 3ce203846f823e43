/*
 * Top header of the user-center page: it shows the logged-in user's avatar, background and name, a
 * four-column dashboard grid, and entry points to messages, settings and the account. Account data
 * comes from AccountMiners.getMemberInfo with this view as the observer. onDataSuccess stores the
 * returned user in LoginManager and then redraws through refreshUser, so the header reads user
 * details only from LoginManager. bind fills the grid separately from a Menu list, and clicks on
 * the header's icons are dispatched by view id in onViewClicked.
 */
package com.pririvel.seller.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.activities.AccountActivity;
import com.pririvel.seller.user.activities.MessageTypeActivity;
import com.pririvel.seller.user.model.Menu;
import com.pririvel.seller.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class UserInfoHeaderView extends RelativeLayout implements Bindable<ArrayList<Menu>>, DataMiner.DataMinerObserver {

    public UserInfoHeaderView(Context context) {
        this(context, null);
    }

    @BindView(R.id.iv_bg)
    ZImageView ivBg;
    @BindView(R.id.iv_avatar)
    ZImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.grid_header_menu)
    SimpleGridView gridHeaderMenu;
    @BindView(R.id.ll_setting)
    View llSetting;

    public UserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_user_info_header, this);
        ButterKnife.bind(this);
    }

    /**
     * Callers pass LoginManager's current user, and refreshUser does so only when logged in.
     */
    private void bindUser(final User user) {
        ivAvatar.setImageUri(user.getMember_avatar());
        ivBg.setImageUri(user.getBackgroundimg());
        String userName = "账号：" + user.getMember_name() + "\n";
        // The text has two lines: the member name, then either the true name or a not-set
        // placeholder when that name is empty or missing.
        String name = StringUtil.isEmpty(user.getMember_truename()) ? "昵称：未设置昵称" : "昵称：" + user.getMember_truename();
        tvName.setText(userName + name);
        // A long press copies the member name; refreshUser removes this listener on logout.
        tvName.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ActivityFunction.copyText(getContext(), user.getMember_name());
                return true;
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // Returns false for every error and changes no view.
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        final AccountMiners.UserEntity entity = (AccountMiners.UserEntity) miner.getData();
        // A response with no body keeps the stored user and the current display.
        if (entity == null || entity.getResponseData() == null) {
            return;
        }
        // The user is saved first so that refreshUser, which reads LoginManager.getLoginUser(), shows
        // the data that just arrived. Both steps run on the main thread.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                LoginManager.setLoginUser(entity.getResponseData());
                refreshUser();
            }
        });
    }

    @Override
    public void bind(final ArrayList<Menu> menus) {
        // A null or empty list leaves the previous grid adapter in place.
        if (ListUtil.isListEmpty(menus)) {
            return;
        }
        gridHeaderMenu.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public View getView(Context context, int position) {
                final Menu menu = menus.get(position);
                View itemView = View.inflate(context, R.layout.item_mine_grid_menu, null);
                ZImageView icon = (ZImageView) ViewUtil.findView(itemView, R.id.image);
                TextView title = (TextView) ViewUtil.findView(itemView, R.id.title);
                TextView num = (TextView) ViewUtil.findView(itemView, R.id.number);
                icon.setImageUri(menu.getIcon());
                title.setText(menu.getTitle());
                // Example: a count of 2 shows "2", while 0 removes the badge from the layout.
                num.setVisibility(menu.getNum() > 0 ? View.VISIBLE : View.GONE);
                num.setText(String.valueOf(menu.getNum()));
                return itemView;
            }

            @Override
            public int getCount() {
                return ListUtil.getListSize(menus);
            }

            @Override
            public int getNumColumns() {
                return 4;
            }
        });
        gridHeaderMenu.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The index goes into the same list that was given to bind, which this listener
                // captures.
                final Menu menu = menus.get(position);
                // The route opens inside the Runnable handed to LoginManager.requireLogin.
                LoginManager.requireLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Router.open(getContext(), menu.getHref());
                    }
                });

            }
        });
    }

    public void refreshUser() {
        // Redraws only from the locally stored user; new data arrives through fetchAccount.
        if (LoginManager.isLoggedIn()) {
            bindUser(LoginManager.getLoginUser());
        } else {
            ivAvatar.setImageUri("");
            // When logged out, the name shows the login prompt and a long press no longer copies.
            tvName.setOnLongClickListener(null);
            tvName.setText(R.string.login_now);
        }
    }

    /**
     * Does nothing when logged out. The response arrives through onDataSuccess.
     */
    public void fetchAccount() {
        if (LoginManager.isLoggedIn()) {
            ZData.getFactory(AccountMiners.class).getMemberInfo(this).execute();
        }
    }

    /**
     * MineView passes this view to StatusBarUtil so that the settings row is fitted to the status
     * bar.
     */
    public View getSettingLayout() {
        return llSetting;
    }

    @OnClick({R.id.iv_message, R.id.iv_setting, R.id.iv_avatar, R.id.tv_name})
    public void onViewClicked(View view) {
        // One handler serves every bound click target, and the view id picks the action.
        int id = view.getId();
        if (id == R.id.iv_message) {
            // The message and account screens go through LoginManager.requireLogin, while the
            // settings screen opens by name without it.
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(MessageTypeActivity.createIntent(getContext()));
                }
            });
        } else if (id == R.id.iv_setting) {
            Router.openByName(getContext(), "SettingActivity");
        } else if (id == R.id.iv_bg || id == R.id.iv_avatar || id == R.id.tv_name) {
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(AccountActivity.newIntent(getContext()));
                }
            });
        }
    }
}
