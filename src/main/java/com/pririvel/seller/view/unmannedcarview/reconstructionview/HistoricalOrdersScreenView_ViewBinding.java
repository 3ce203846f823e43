/*
 * Connects the filter panel's fields to the views in its inflated layout and sends clicks on
 * fifteen of them to onViewClicked. For each id, the constructor looks it up in source, casts it
 * to the field's type and stores it on the target. For clickable views it also keeps its own
 * reference and installs a debouncing click listener. unbind reverses this: it nulls all seventeen
 * fields on the target, then removes every listener it installed. It can run only once per
 * binding.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class HistoricalOrdersScreenView_ViewBinding implements Unbinder {
  /**
   * Panel being bound. It becomes null when unbind runs, and that is how a second unbind call is
   * detected.
   */
  private HistoricalOrdersScreenView target;

  /**
   * This and the fourteen fields below keep the clickable views only so that unbind can remove
   * their listeners. Each is set in the constructor right after its target field.
   */
  private View todayView;

  private View yesterdayView;

  private View sevenView;

  private View monthView;

  private View startTimeView;

  private View endTimeView;

  private View completedView;

  private View cancleView;

  private View resetView;

  private View sureView;

  private View type1View;

  private View type2View;

  private View type3View;

  private View selectSendUserView;

  private View selectReturnUserView;

  /**
   * Every lookup throws with a message naming the field if its id is missing from source, so the
   * layout must contain every id used here. After the constructor returns, all of the panel's
   * bound fields are non-null.
   */
  public HistoricalOrdersScreenView_ViewBinding(final HistoricalOrdersScreenView target,
      View source) {
    this.target = target;

    // Reused for each lookup. Each value is copied into its own field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    todayView = view;
    // DebouncingOnClickListener ignores a click that comes right after another handled click, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners pass the clicked view to the same handler, which branches on its
        // id.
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
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_send_user, "field 'tvSelectSendUser' and method 'onViewClicked'");
    target.tvSelectSendUser = Utils.castView(view, R.id.tv_select_send_user, "field 'tvSelectSendUser'", TextView.class);
    selectSendUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two lists are bound as fields only, with no click listener here. Their rows handle taps
    // through the adapters set up in the panel's constructor.
    target.recyclerSendUser = Utils.findRequiredViewAsType(source, R.id.recycler_send_user, "field 'recyclerSendUser'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_return_user, "field 'tvSelectReturnUser' and method 'onViewClicked'");
    target.tvSelectReturnUser = Utils.castView(view, R.id.tv_select_return_user, "field 'tvSelectReturnUser'", TextView.class);
    selectReturnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerReturnUser = Utils.findRequiredViewAsType(source, R.id.recycler_return_user, "field 'recyclerReturnUser'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoricalOrdersScreenView target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the panel must not run code that reads its bound views, since every
    // one of them is null.
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvSeven = null;
    target.tvMonth = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCompleted = null;
    target.tvCancle = null;
    target.tvReset = null;
    target.tvSure = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvSelectSendUser = null;
    target.recyclerSendUser = null;
    target.tvSelectReturnUser = null;
    target.recyclerReturnUser = null;

    // Each listener holds the panel through the captured target. Removing them drops the views'
    // references back to it, and clearing these fields drops this object's own references to the
    // views.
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
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    selectSendUserView.setOnClickListener(null);
    selectSendUserView = null;
    selectReturnUserView.setOnClickListener(null);
    selectReturnUserView = null;
  }
}
