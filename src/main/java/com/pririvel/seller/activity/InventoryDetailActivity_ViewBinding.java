/*
 * Binds each annotated view field of InventoryDetailActivity to its layout view by id, and routes
 * clicks on the back view to onViewClicked. unbind later nulls every field it set and detaches the
 * click listener, and it may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;

public class InventoryDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private InventoryDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View backView;

    public InventoryDetailActivity_ViewBinding(final InventoryDetailActivity target, View source)
    {
        this.target = target;

        View view;
        // Each lookup fails immediately if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_skuCode = Utils.findRequiredViewAsType(source, R.id.tv_skuCode, "field 'tv_skuCode'", TextView.class);
        target.tv_skuSpec = Utils.findRequiredViewAsType(source, R.id.tv_skuSpec, "field 'tv_skuSpec'", TextView.class);
        target.tv_spuCode = Utils.findRequiredViewAsType(source, R.id.tv_spuCode, "field 'tv_spuCode'", TextView.class);
        target.tv_barCode = Utils.findRequiredViewAsType(source, R.id.tv_barCode, "field 'tv_barCode'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_actualNum = Utils.findRequiredViewAsType(source, R.id.tv_actualNum, "field 'tv_actualNum'", TextView.class);
        target.tv_saleableNum = Utils.findRequiredViewAsType(source, R.id.tv_saleableNum, "field 'tv_saleableNum'", TextView.class);
        target.tv_lockedNum = Utils.findRequiredViewAsType(source, R.id.tv_lockedNum, "field 'tv_lockedNum'", TextView.class);
        target.tv_returnWayNum = Utils.findRequiredViewAsType(source, R.id.tv_returnWayNum, "field 'tv_returnWayNum'", TextView.class);
        target.tv_wayNum = Utils.findRequiredViewAsType(source, R.id.tv_wayNum, "field 'tv_wayNum'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap cannot finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        InventoryDetailActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_skuCode = null;
        target.tv_skuSpec = null;
        target.tv_spuCode = null;
        target.tv_barCode = null;
        target.iv_photo = null;
        target.tv_actualNum = null;
        target.tv_saleableNum = null;
        target.tv_lockedNum = null;
        target.tv_returnWayNum = null;
        target.tv_wayNum = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Detaching the listener drops the anonymous class's hold on the activity once the fields
        // are cleared.
        backView.setOnClickListener(null);
        backView = null;
    }
}
