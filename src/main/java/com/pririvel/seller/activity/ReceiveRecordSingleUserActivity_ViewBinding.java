/*
 * Connects ReceiveRecordSingleUserActivity to its layout: five views go into the activity's
 * fields, and four clickable views all forward clicks to onViewClicked. The binding keeps its own
 * reference to each clicked view, including iv_down_load and iv_scan, which have no field in the
 * activity, so that unbind can detach their listeners. After unbind, the activity's fields are
 * null and a second call throws.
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

import com.pririvel.seller.R;

public class ReceiveRecordSingleUserActivity_ViewBinding implements Unbinder {
    private ReceiveRecordSingleUserActivity target;

    private View viewImgBack;
    private View viewSearchType;
    private View viewDownLoad;
    private View viewScan;

    /**
     * target is final because every click listener below captures it.
     */
    public ReceiveRecordSingleUserActivity_ViewBinding(final ReceiveRecordSingleUserActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both purposes: the view is cast into the img_back field and also gets
        // a click listener. The description string names both for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or scan
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClicked'");
        target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        viewSearchType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // This view only needs a listener, so it is held just in viewDownLoad and never written to
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_down_load, "method 'onViewClicked'");
        viewDownLoad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveRecordSingleUserActivity target = this.target;
        // A second unbind fails here, because the target reference was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_search_type = null;
        target.title = null;
        target.et_search = null;
        target.mViewPager = null;

        // Each listener captures the activity, so removing them stops the views from keeping that
        // activity reachable after unbind.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewSearchType.setOnClickListener(null);
        viewSearchType = null;
        viewDownLoad.setOnClickListener(null);
        viewDownLoad = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
