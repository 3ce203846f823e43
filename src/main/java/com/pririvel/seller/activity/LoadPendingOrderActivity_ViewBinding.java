/*
 * Binds LoadPendingOrderActivity's views from a root view. The constructor looks up the operator
 * and customer text views and the pending-order list view by id and stores them in the activity's
 * fields. Clicks on both text views go to the same onViewClicked method through debouncing
 * listeners. The two clickable views are also kept here so unbind can detach their listeners;
 * unbind then clears every bound field and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.wholesaleorderplacement.LoadPendingOrderListView;

public class LoadPendingOrderActivity_ViewBinding implements Unbinder {
  private LoadPendingOrderActivity target;

  private View tvOperatorView;

  private View tvCustomerView;

  public LoadPendingOrderActivity_ViewBinding(final LoadPendingOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'onViewClicked'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    tvOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadPendingOrder = Utils.findRequiredViewAsType(source, R.id.load_pending_order, "field 'loadPendingOrder'", LoadPendingOrderListView.class);
  }

  @Override
  public void unbind() {
    LoadPendingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperator = null;
    target.tvCustomer = null;
    target.loadPendingOrder = null;

    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
