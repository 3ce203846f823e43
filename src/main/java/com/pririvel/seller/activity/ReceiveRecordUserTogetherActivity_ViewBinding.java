/*
 * Connects ReceiveRecordUserTogetherActivity to its layout. The constructor looks up each required
 * view and assigns it to the activity's fields. It attaches debouncing click listeners to
 * img_back, tv_search_type, iv_down_load and ll_time, all routing to onViewClicked. unbind nulls
 * those fields, detaches the listeners and throws if it is called a second time.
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

public class ReceiveRecordUserTogetherActivity_ViewBinding implements Unbinder {
    private ReceiveRecordUserTogetherActivity target;
    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View searchTypeView;
    private View timeView;

    /**
     * findRequiredView throws if an id is missing from source, with the quoted description naming
     * the field or method that needed it.
     */
    public ReceiveRecordUserTogetherActivity_ViewBinding(ReceiveRecordUserTogetherActivity target, View source) {
        this.target = target;

        // A reused temporary that holds each clickable view between lookup and listener setup.
        View view;
        target.img_back = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'"), R.id.img_back, "field 'img_back'", ImageView.class);
         imgBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the
        // previous one, so a double tap does not run onViewClicked twice.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.tv_search_type = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'"), R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        searchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_selectTime = Utils.findRequiredViewAsType(source, R.id.tv_selectTime, "field 'tv_selectTime'", TextView.class);
        target.iv_down_load = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_down_load, "field 'iv_down_load' and method 'onViewClicked'"), R.id.iv_down_load, "field 'iv_down_load'", ImageView.class);
        downLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // ll_time is only a click target with no activity field, so only its view is kept.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
         timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRecordUserTogetherActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.mTab = null;
        target.mViewPager = null;
        target.tv_search_type = null;
        target.et_search = null;
        target.tv_selectTime = null;
        target.iv_down_load = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        downLoadView.setOnClickListener(null);
        downLoadView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }

    /**
     * Declared after the constructor but assigned in it and cleared in unbind, like the other kept
     * views.
     */
    private View imgBackView;

    private View downLoadView;

}
