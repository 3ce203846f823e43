/*
 * Binds the four view fields of EContractsActivity from a root view and clears them again. The
 * constructor looks up each id and fails when a view is missing or of the wrong type. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.view.NonScrollableViewPager;

public class EContractsActivity_ViewBinding implements Unbinder {
    private EContractsActivity target;

    public EContractsActivity_ViewBinding(EContractsActivity target, View source) {
        this.target = target;

        // The quoted field names are used only in the error text reported when a lookup fails.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NonScrollableViewPager.class);
    }

    @Override
    public void unbind() {
        EContractsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_search = null;
        target.mTab = null;
        target.mViewPager = null;
    }
}
