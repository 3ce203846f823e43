/*
 * Connects TallyingGoodsRecordView's annotated fields and click handler to the views of its
 * inflated layout. The constructor looks up each required view by id and assigns it to the
 * target's field after a type check. For the four clickable views it also installs a listener that
 * forwards to target.onViewClicked. Those four views are kept here so unbind can detach their
 * listeners, and unbind clears every field and can succeed only once.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class TallyingGoodsRecordView_ViewBinding implements Unbinder {
    private TallyingGoodsRecordView target;

    /**
     * Held only so that unbind can remove the listeners set here.
     */
    private View btnContinueTallyingGoodsView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View emptyLoadingView;

    public TallyingGoodsRecordView_ViewBinding(final TallyingGoodsRecordView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, if the id is
        // absent from the layout; castView checks the view's type in the same way.
        view = Utils.findRequiredView(source, R.id.btn_continue_tallying_goods, "field 'btnContinueTallyingGoods' and method 'onViewClicked'");
        target.btnContinueTallyingGoods = Utils.castView(view, R.id.btn_continue_tallying_goods, "field 'btnContinueTallyingGoods'", TextView.class);
        btnContinueTallyingGoodsView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need no listener, so each is looked up and cast in one step.
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvHasInStorageNum = Utils.findRequiredViewAsType(source, R.id.tv_has_in_storage_num, "field 'tvHasInStorageNum'", TextView.class);
        target.tvNoStorageNum = Utils.findRequiredViewAsType(source, R.id.tv_no_storage_num, "field 'tvNoStorageNum'", TextView.class);
        target.tvCancleNum = Utils.findRequiredViewAsType(source, R.id.tv_cancle_num, "field 'tvCancleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
        // The empty view is clickable so that tapping it retries the summary fetch.
        view = Utils.findRequiredView(source, R.id.empty_loading, "field 'emptyLoading' and method 'onViewClicked'");
        target.emptyLoading = Utils.castView(view, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
        emptyLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TallyingGoodsRecordView target = this.target;
        // Unbinding twice is an error, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinueTallyingGoods = null;
        target.tvStartTime = null;
        target.tvAllNum = null;
        target.tvHasInStorageNum = null;
        target.tvNoStorageNum = null;
        target.tvCancleNum = null;
        target.tvEndTime = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.emptyLoading = null;

        // Listeners are removed through the views stored here, since the target's fields were just
        // set to null.
        btnContinueTallyingGoodsView.setOnClickListener(null);
        btnContinueTallyingGoodsView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        emptyLoadingView.setOnClickListener(null);
        emptyLoadingView = null;
    }
}
