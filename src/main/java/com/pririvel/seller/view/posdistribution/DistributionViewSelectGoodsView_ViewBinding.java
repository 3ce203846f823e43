/*
 * Wires DistributionViewSelectGoodsView's header text and list into its fields and sends header
 * taps through a debouncing listener to onViewClicked. unbind clears the fields and the listener
 * and may run only once.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionViewSelectGoodsView_ViewBinding implements Unbinder {
  private DistributionViewSelectGoodsView target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View viewTvChangeShowInfo;

  public DistributionViewSelectGoodsView_ViewBinding(final DistributionViewSelectGoodsView target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id, so a missing view shows up at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
    target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
    viewTvChangeShowInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    DistributionViewSelectGoodsView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeShowInfo = null;
    target.recyclerView = null;

    viewTvChangeShowInfo.setOnClickListener(null);
    viewTvChangeShowInfo = null;
  }
}
