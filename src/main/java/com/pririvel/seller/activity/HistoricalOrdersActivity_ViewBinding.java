/*
 * Binds HistoricalOrdersActivity's views from an inflated layout. The constructor looks up three
 * required views by id, casts them into the activity's fields, and wires two of them to the
 * activity's single onViewClicked handler; unbind undoes all of it. The layout must already be
 * inflated, because a missing id or a wrong view type makes a lookup throw.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.HistoricalOrdersList;

public class HistoricalOrdersActivity_ViewBinding implements Unbinder {
  private HistoricalOrdersActivity target;

  /**
   * Kept only so unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  private View ivOutView;

  private View tvScreenView;

  public HistoricalOrdersActivity_ViewBinding(final HistoricalOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    ivOutView = view;
    // Both clickable views forward to the same onViewClicked, which has to tell them apart by the
    // view it receives; the debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order list is bound as a field only and gets no listener.
    target.historicalorderslist = Utils.findRequiredViewAsType(source, R.id.historicalorderslist, "field 'historicalorderslist'", HistoricalOrdersList.class);
  }

  @Override
  public void unbind() {
    HistoricalOrdersActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tvScreen = null;
    target.historicalorderslist = null;

    ivOutView.setOnClickListener(null);
    ivOutView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
