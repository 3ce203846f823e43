/*
 * Connects a ReturnGoodsScanView to its layout. The constructor looks up each required view in
 * source, stores the list, the select-all box and two text views on the target, and routes four
 * buttons' clicks to target.onViewClicked. unbind undoes this once, nulling the target's fields
 * and detaching the listeners; a second call throws IllegalStateException.
 */
package com.pririvel.seller.view.posdistribution.returngoodsscanview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnGoodsScanView_ViewBinding implements Unbinder {
  private ReturnGoodsScanView target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View selectorAllView;
  private View refuseView;
  private View sureView;
  private View receiptRegistrationView;

  public ReturnGoodsScanView_ViewBinding(ReturnGoodsScanView target, View source) {
    this.target = target;

    // A missing id fails here, with the quoted description naming the field in the error message.
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selector_all_button, "field 'selectorAllButton' and method 'onViewClicked'");
    target.selectorAllButton = Utils.castView(view, R.id.selector_all_button, "field 'selectorAllButton'", CheckedTextView.class);
    selectorAllView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    // These three buttons need no field, so only the listener is bound; all four share
    // onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt_registration, "method 'onViewClicked'");
    receiptRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnGoodsScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.zRecyclerView = null;
    target.selectorAllButton = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;

    // Detaching the listeners drops their hold on the target.
    selectorAllView.setOnClickListener(null);
    selectorAllView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    receiptRegistrationView.setOnClickListener(null);
    receiptRegistrationView = null;
  }
}
