/*
 * Connects PutInViewSelectGoodsView's two bound fields to views found in a source view and routes
 * taps on the toggle text to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PutInViewSelectGoodsView_ViewBinding implements Unbinder {
    private PutInViewSelectGoodsView target;

    private View viewChangeShowInfo;

    public PutInViewSelectGoodsView_ViewBinding(final PutInViewSelectGoodsView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing; the view is kept
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
        target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
        viewChangeShowInfo = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        PutInViewSelectGoodsView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChangeShowInfo = null;
        target.recyclerView = null;

        viewChangeShowInfo.setOnClickListener(null);
        viewChangeShowInfo = null;
    }
}
