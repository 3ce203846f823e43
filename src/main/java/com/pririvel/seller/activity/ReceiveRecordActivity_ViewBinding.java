/*
 * Binds ReceiveRecordActivity's views and click handlers to its layout. Each required view is
 * looked up by id, cast, and stored into the activity's fields. Clicks on the back button, the
 * search type selector, the download icon and the time area are all routed to onViewClicked
 * through debouncing listeners. The clickable views are kept so unbind can detach those listeners
 * and clear the activity's fields.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;

public class ReceiveRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings were already cleared.
     */
    private ReceiveRecordActivity target;

    /**
     * These view references exist only so unbind can remove the click listeners.
     */
    private View imgBackView;
    private View searchTypeView;
    private View downLoadView;
    private View llTimeView;

    public ReceiveRecordActivity_ViewBinding(ReceiveRecordActivity target, View view) {
        this.target = target;

        // A missing id makes findRequiredView throw; the description string names the field and
        // method in that error.
        View view1 = Utils.findRequiredView(view, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view1, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view1;
        // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(view, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
        target.tv_search_type = Utils.castView(view2, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);

        searchTypeView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_selectTime = Utils.findRequiredViewAsType(view, R.id.tv_selectTime, "field 'tv_selectTime'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.iv_down_load, "field 'iv_down_load' and method 'onViewClicked'");
        target.iv_down_load = Utils.castView(view3, R.id.iv_down_load, "field 'iv_down_load'", ImageView.class);

        downLoadView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The time area has no field in the activity; it is looked up only to route its clicks.
        View view4 = Utils.findRequiredView(view, R.id.ll_time, "method 'onViewClicked'");

        llTimeView = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRecordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.mTab = null;
        target.mViewPager = null;
        target.tv_search_type = null;
        target.et_search = null;
        target.tv_selectTime = null;
        target.iv_down_load = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        downLoadView.setOnClickListener(null);
        downLoadView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
