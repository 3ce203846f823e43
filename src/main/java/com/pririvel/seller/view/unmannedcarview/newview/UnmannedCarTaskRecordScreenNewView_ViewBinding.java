/*
 * Connects the filter view to its inflated layout, the job ButterKnife's generated binders do. The
 * constructor finds each required view under source, casts nine TextViews into the target's fields
 * and assigns the site list. It also attaches a debouncing click listener to eleven views that
 * forwards to onViewClicked; reset and confirm get a listener but no field. Each clicked view is
 * kept in its own field here so that unbind can detach its listener. unbind may run only once: it
 * clears the target's fields and listeners, and a second call throws IllegalStateException.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UnmannedCarTaskRecordScreenNewView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UnmannedCarTaskRecordScreenNewView target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the view fields below.
   */
  private View todayView;

  private View yesterdayView;

  private View sevenView;

  private View monthView;

  private View startTimeView;

  private View endTimeView;

  private View completedView;

  private View cancleView;

  private View selectDestinationView;

  private View resetView;

  private View sureView;

  /**
   * When the view binds itself, the filter view is passed as both target and source, so the
   * lookups search its own inflated children.
   */
  public UnmannedCarTaskRecordScreenNewView_ViewBinding(final UnmannedCarTaskRecordScreenNewView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so
    // the layout and the view must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned into the target's
    // package-visible field.
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    todayView = view;
    // The debouncing listener drops a click that comes too soon after another, then hands the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onViewClicked'");
    target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    sevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
    target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    selectDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The site list gets no click listener; it reports selections through its own callback, set in
    // the view's constructor.
    target.selectAddressView = Utils.findRequiredViewAsType(source, R.id.select_address_view, "field 'selectAddressView'", StartSiteListView.class);
    // Reset and confirm have no field in the target, so only the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local first, so the check and the clearing below work on the same target.
    UnmannedCarTaskRecordScreenNewView target = this.target;
    // A second unbind finds the field already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its references to the bound views.
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvSeven = null;
    target.tvMonth = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCompleted = null;
    target.tvCancle = null;
    target.tvSelectDestination = null;
    target.selectAddressView = null;

    // Removing each listener stops clicks from reaching the target once the bindings are cleared.
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    completedView.setOnClickListener(null);
    completedView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    selectDestinationView.setOnClickListener(null);
    selectDestinationView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
