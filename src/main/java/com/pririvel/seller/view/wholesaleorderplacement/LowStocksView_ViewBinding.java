/*
 * Connects LowStocksView to its inflated layout. The constructor finds the list view and both
 * buttons in source, stores the list into the target, and wires each button's click to
 * target.onViewClicked through a debouncing listener. The button views are kept in fields so
 * unbind can detach their listeners. unbind then clears the target references and can run only
 * once.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class LowStocksView_ViewBinding implements Unbinder {
  private LowStocksView target;

  private View tvBackView;

  private View tvReviseView;

  public LowStocksView_ViewBinding(final LowStocksView target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no view with this id of type ZRecyclerView.
    target.rcvStocksList = Utils.findRequiredViewAsType(source, R.id.rcv_stocks_list, "field 'rcvStocksList'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revise, "method 'onViewClicked'");
    tvReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LowStocksView target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStocksList = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvReviseView.setOnClickListener(null);
    tvReviseView = null;
  }
}
