/*
 * Connects GoodsPriceChangedView's list field and wires its two price buttons to onViewClicked
 * through debounced listeners. Only the list becomes a field; the buttons are held here so their
 * listeners can be detached. unbind clears the field and listeners and throws if it is called a
 * second time.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class GoodsPriceChangedView_ViewBinding implements Unbinder {
  private GoodsPriceChangedView target;

  /**
   * The buttons are not fields of the view, so these references are the only way unbind can reach
   * them.
   */
  private View rememberPriceView;

  private View noRememberPriceView;

  public GoodsPriceChangedView_ViewBinding(final GoodsPriceChangedView target, View source) {
    this.target = target;

    View view;
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remember_price, "method 'onViewClicked'");
    rememberPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_remember_price, "method 'onViewClicked'");
    noRememberPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPriceChangedView target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoodsList = null;

    rememberPriceView.setOnClickListener(null);
    rememberPriceView = null;
    noRememberPriceView.setOnClickListener(null);
    noRememberPriceView = null;
  }
}
