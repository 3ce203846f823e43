/*
 * Connects CheckInventoryActivity to its layout in the ButterKnife pattern: the constructor looks
 * up the required views by id, stores them in the activity's fields and routes clicks on the back
 * icon and the warehouse label to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pririvel.seller.R;

public class CheckInventoryActivity_ViewBinding implements Unbinder {
    private CheckInventoryActivity target;

    private View ivBackView;
    private View tvInventoryTypeView;

    public CheckInventoryActivity_ViewBinding(final CheckInventoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a layout without these
        // views fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_inventory_type, "field 'tv_inventory_type' and method 'onViewClicked'");
        target.tv_inventory_type = Utils.castView(view, R.id.tv_inventory_type, "field 'tv_inventory_type'", TextView.class);
        tvInventoryTypeView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The back icon is only wired to the click handler and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckInventoryActivity target = this.target;
        // A second call fails at once, because target has already been cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_inventory_type = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Listeners are detached so that the views no longer hold references back to the activity.
        tvInventoryTypeView.setOnClickListener(null);
        tvInventoryTypeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
