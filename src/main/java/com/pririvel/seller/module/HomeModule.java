/*
 * Wraps a HomeView2 as the home tab. The view is refreshed when it is created, asked to reload its
 * data each time the module is hidden, and told to clear its data on release.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.navigationbar.HomeView2;
import com.jalrator.textile.common.module.Module;

public class HomeModule extends Module {

    /**
     * Set in createView; onHide and onRelease use it, so they need createView to have run first.
     */
    private HomeView2 homeView;

    @Override
    protected View createView(Context context) {
        homeView = new HomeView2(context);
        homeView.refresh();
        return homeView;
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        homeView.reloadData();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        homeView.clearData();
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_home;
    }

    @Override
    public String getTitle() {
        return "首页";
    }
}
