/*
 * Connects UnmannedCarTaskScreenNewView to its inflated layout. The constructor looks up each
 * required view in source, casts it, and stores it in the target's package-visible field. For the
 * twelve clickable views it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. ButterKnife.bind(this) in the view's constructor finds this class by name,
 * so the class name and the field names must stay in step with the view. The binder keeps its own
 * reference to each clickable view, so unbind can detach the listeners after it clears the
 * target's fields.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class UnmannedCarTaskScreenNewView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses a null here to detect a second
     * call.
     */
    private UnmannedCarTaskScreenNewView target;
    /**
     * Views kept only so unbind can remove their click listeners; recyclerViewPop has no entry
     * because it gets no listener.
     */
    private View tvTodayView;
    private View tvYesterdayView;
    private View tvSevenView;
    private View tvMonthView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View tvCompletedView;
    private View tvCancleView;
    private View tvSelectDestinationView;
    private View tvIngView;
    private View tvResetView;
    private View tvSureView;

    /**
     * source is the view searched for the ids; ButterKnife.bind(this) passes the target view
     * itself.
     */
    public UnmannedCarTaskScreenNewView_ViewBinding(UnmannedCarTaskScreenNewView target, View source) {
        this.target = target;
        // Reused for each clickable view in turn; the named fields keep the per-view references.
        View view;
        // findRequiredView fails, with this description in its message, when the id is missing
        // from source, so a renamed id shows up at bind time instead of as a null field later.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored on the target.
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        tvTodayView = view;
        // The debouncing listener ignores clicks that arrive too close together, so a double tap
        // on a chip does not flip it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Every button leads into the same handler, which switches on the clicked view's
                // id.
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        tvYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onViewClicked'");
        target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        tvSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The month chip sets a 30-day range in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // Clicks here and on tv_end_time open the date picker, through showTimePicker in the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // tv_completed, tv_cancle and tv_ing each toggle one status code in the target's
        // statusList.
        view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
        target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
        tvCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
        target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
        tvSelectDestinationView = view;
        // A tap shows recyclerViewPop and may start a new site fetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onViewClicked'");
        target.tvIng = Utils.castView(view, R.id.tv_ing, "field 'tvIng'", TextView.class);
        tvIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // recyclerViewPop is bound without a click handler, so only the field is set and no View
        // reference is kept.
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        // tv_reset restores the filter defaults.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // tv_sure is the only button that delivers the filter to the target's CallBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    /**
     * Detaches the binding; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        UnmannedCarTaskScreenNewView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a repeated unbind hits the check above.
        this.target = null;

        // After this the target's view fields are null, so the target must not run onViewClicked
        // or setTimeRange again.
        target.tvToday = null;
        target.tvYesterday = null;
        target.tvSeven = null;
        target.tvMonth = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCompleted = null;
        target.tvCancle = null;
        target.tvSelectDestination = null;
        target.tvIng = null;
        target.recyclerViewPop = null;
        target.tvReset = null;
        target.tvSure = null;

        // Removing each listener stops it from calling the target after unbind; the View reference
        // is then dropped.
        tvTodayView.setOnClickListener(null);
        tvTodayView = null;
        tvYesterdayView.setOnClickListener(null);
        tvYesterdayView = null;
        tvSevenView.setOnClickListener(null);
        tvSevenView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvCompletedView.setOnClickListener(null);
        tvCompletedView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        tvSelectDestinationView.setOnClickListener(null);
        tvSelectDestinationView = null;
        tvIngView.setOnClickListener(null);
        tvIngView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        // The last listener is removed here, after which the binder holds no views.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
