/*
 * Hosts the user-center page: a pull-to-refresh list of MenuModel sections under a
 * UserInfoHeaderView, all filled from one MineMiners.getUserCenter response. extractData splits
 * that response: it posts the dashboard menus to the header on the main thread and returns the
 * menu sections as the list data. The header is created in createAdapter and kept in a field that
 * the refresh listener, onPageShow and the user-change subscriber all use, which is why each of
 * them checks it for null. While attached, the view is registered on the event bus, so a
 * UserChangeEvent reloads both the list and the header.
 */
package com.pririvel.seller.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.model.Menu;
import com.pririvel.seller.user.model.MenuModel;
import com.pririvel.seller.user.model.UserCenterModel;
import com.pririvel.seller.user.service.MineMiners;
import com.pririvel.seller.user.view.mine.adapter.MenuAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineView extends PTRListDataView<MenuModel> implements Page {

    private UserInfoHeaderView header;

    public MineView(Context context) {
        this(context, null);
        setCanLoadMore(false);

        // orientation 1: vertical divider list
        ListDivider divider = new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.common_bg_dark));
        divider.setDrawFirst(false);
        setItemDecoration(divider);

        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView dataView) {
                // 更新头部信息
                if (header != null) {
                    header.fetchAccount();
                }
            }

            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }
        });
    }

    public MineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<MenuModel, ?> createAdapter() {
        // The header is built and stored here, so it exists only after the base view has asked for
        // its adapter.
        header = new UserInfoHeaderView(getContext());
        RecyclerViewBaseAdapter<MenuModel, SimpleViewHolder> adapter = new MenuAdapter();
        adapter.addHeaderView(header);
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getFactory(MineMiners.class).getUserCenter(observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<MenuModel> dataList) {
        return false;
    }

    @Override
    protected ArrayList<MenuModel> extractData(DataMiner dataMiner) {
        final MineMiners.UserCenterEntity entity = (MineMiners.UserCenterEntity) dataMiner.getData();
        // A response with no body yields null data and leaves the header unchanged.
        if (entity == null || entity.getResponseData() == null) {
            return null;
        }
        final UserCenterModel userCenter = entity.getResponseData();
        // Posted to the main thread because binding the header touches views.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                applyHeaderMenus(header, userCenter.getDashboard());
            }
        });
        // Only the menu sections go to the list; the dashboard never becomes a list row.
        return userCenter.getMenus();
    }

    private void applyHeaderMenus(UserInfoHeaderView header, ArrayList<Menu> menus) {
        // An empty dashboard keeps whatever the header grid showed before.
        if (header != null && !ListUtil.isListEmpty(menus)) {
            header.bind(menus);
        }
    }

    @Override
    public void onPageInit() {
        refresh();
    }

    @Override
    public void onPageShow() {
        if (header != null) {
            // The cast requires the page to live in a BaseActivity; any other Context type fails
            // with ClassCastException.
            StatusBarUtil.fitStatusBar((BaseActivity) getContext(), header.getSettingLayout());
            StatusBarUtil.setLightStatusBar((BaseActivity) getContext(), true);
            // Account data is fetched again each time the page is shown.
            header.fetchAccount();
        }
    }

    @Override
    public void onPageHide() {

    }

    @Override
    protected void onAttachedToWindow() {
        EventBusHelper.bind(getContext(), this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow, so a detached view stops receiving
        // UserChangeEvent.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent event) {
        // A login change reloads the menus, redraws the header from LoginManager's current user,
        // and then requests fresh account data.
        refresh();
        if (header != null) {
            header.refreshUser();
            header.fetchAccount();
        }
    }

}
