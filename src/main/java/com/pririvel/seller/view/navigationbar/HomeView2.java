/*
 * A home tab page that wraps a HomeViewForPos content view and passes page lifecycle and refresh
 * calls straight to it. It also passes the content view's update-check callback on to an outer
 * listener. That listener can be set after construction, because the inner callback reads the
 * field only when it fires. Showing the page also recolours the status bar, which needs the
 * hosting Context to be an Activity.
 */
package com.pririvel.seller.view.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pririvel.seller.R;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.view.HomeViewForPos;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 首页
 */

public class HomeView2 extends LinearLayout implements Page, View.OnClickListener, HomeViewForPos.LoadAvadarListner {
    private HomeViewForPos contentView;
    /**
     * Outer receiver for update-check events; it may stay null, and events are then dropped.
     */
    private OnCheckUpdateListener checkUpdateListener;

    public HomeView2(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.layout_tab_home_view2, this);
        contentView = findViewById(R.id.home_view_content2);
        contentView.setLoadAvadarListner(this);
        // This wrapper is registered once, so a later setOnCheckUpdateListener call works without
        // registering again.
        contentView.setOnCheckUpdateListener(new OnCheckUpdateListener() {
            @Override
            public void onUpdateChecked() {
                if (checkUpdateListener != null) {
                    checkUpdateListener.onUpdateChecked();
                }
            }
        });
    }


    @Override
    public void loadAvatar() {
        User user = LoginManager.getLoginUser();
        if (user != null) {
            user.getStore();
        }
    }

    @Override
    public void onPageHide() {
        contentView.onPageHide();
    }

    @Override
    public void onPageInit() {
        contentView.onPageInit();
    }

    @Override
    public void onPageShow() {
        // The casts assume this view was created with an Activity context; any other Context
        // throws ClassCastException here.
        StatusBarUtil.setStatusBarColor((Activity) getContext(), getResources().getColor(R.color.colorMainTabOrange), 0);
        StatusBarUtil.setStatusBarMode((Activity) getContext(), true);
        contentView.onPageShow();
    }


    /**
     * The names do not line up one to one: reloadData calls onSelected, clearData calls refresh,
     * and refresh calls loadData on the content view.
     */
    public void reloadData() {
        contentView.onSelected();
    }

    public void clearData() {
        contentView.refresh();
    }

    public void refresh() {
        contentView.loadData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Must be called after construction, because contentView is only assigned in initView.
     */
    public void setMainTabListener(HomeViewForPos.MainTabListener mainTabListener) {
        contentView.setMainTabListener(mainTabListener);
    }


    public void setOnCheckUpdateListener(OnCheckUpdateListener l) {
        this.checkUpdateListener = l;
    }
}
