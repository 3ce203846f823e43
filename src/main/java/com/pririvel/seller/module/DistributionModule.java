/*
 * Wraps a DistributionView as a tab page that also implements Page. Of the page callbacks, only
 * onPageShow does work, passing through to the view, and onRelease passes release on to the view
 * after the superclass.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.posdistribution.DistributionView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.module.Module;

public class DistributionModule extends Module implements Page {

    /**
     * Set only in createView, so onRelease and onPageShow need createView to have run first.
     */
    private DistributionView distributionView;

    @Override
    protected View createView(Context context) {
        distributionView = new DistributionView(context);
        return distributionView;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        distributionView.onRelease();
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        distributionView.onPageShow();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_distribution;
    }

    @Override
    public String getTitle() {
        return "配货";
    }

}
