/*
 * Connects the purchase view to its inflated layout: the constructor finds the three labels and
 * the list by id, stores them in the view's fields, and routes label clicks to onViewClicked
 * through debouncing listeners. The label views are kept here so unbind can detach those listeners
 * and null every bound field.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UserTakeGoodsDetailesPurchaseView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UserTakeGoodsDetailesPurchaseView target;

  private View tvScreenView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  public UserTakeGoodsDetailesPurchaseView_ViewBinding(UserTakeGoodsDetailesPurchaseView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open two dialogs.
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
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list needs no click listener, so no view reference is kept for it.
    target.purchaseListView = Utils.findRequiredViewAsType(source, R.id.purchase_list_view, "field 'purchaseListView'", UserTakeGoodsDetailesPurchaseListView.class);
  }

  @Override
  public void unbind() {
    UserTakeGoodsDetailesPurchaseView target = this.target;
    // A second call throws instead of clearing fields again, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScreen = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.purchaseListView = null;

    // Detaching the listeners stops the label views from keeping the target alive through these
    // anonymous classes.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
