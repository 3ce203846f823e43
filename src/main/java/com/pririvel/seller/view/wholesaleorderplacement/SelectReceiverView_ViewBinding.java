/*
 * Connects SelectReceiverView's fields to views found under a given root and sends the add link's
 * clicks to onViewClicked; unbind undoes both. Every lookup is required, so a layout missing any
 * of the three ids fails at bind time.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SelectReceiverView_ViewBinding implements Unbinder {
  private SelectReceiverView target;

  private View viewAddCustomer;

  public SelectReceiverView_ViewBinding(final SelectReceiverView target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The add link is also kept here so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_customer, "field 'tvAddCustomer' and method 'onViewClicked'");
    target.tvAddCustomer = Utils.castView(view, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
    viewAddCustomer = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", SelectReceiverListView.class);
  }

  @Override
  public void unbind() {
    SelectReceiverView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvAddCustomer = null;
    target.recyclerViewPop = null;

    viewAddCustomer.setOnClickListener(null);
    viewAddCustomer = null;
  }
}
