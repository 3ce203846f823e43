/*
 * Connects a HasTakenGoodsUserView to its inflated children and their clicks, and undoes that on
 * unbind. The constructor fills the target's view fields and routes clicks on both date labels to
 * onViewClicked; unbind clears those fields and listeners.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class HasTakenGoodsUserView_ViewBinding implements Unbinder {
  private HasTakenGoodsUserView target;

  private View startTimeView;

  private View endTimeView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the error
   * names the quoted field.
   */
  public HasTakenGoodsUserView_ViewBinding(final HasTakenGoodsUserView target, View source) {
    this.target = target;

    View view;
    target.hasTakenGoodsUserListView = Utils.findRequiredViewAsType(source, R.id.has_taken_goods_user_list_view, "field 'hasTakenGoodsUserListView'", HasTakenGoodsUserListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ZRecyclerView.class);
    // Clicks pass through a debouncing listener, so rapid repeat taps on a date label are not each
    // passed on as a separate click.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The label is kept so unbind can remove its listener.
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
  }

  @Override
  public void unbind() {
    HasTakenGoodsUserView target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hasTakenGoodsUserListView = null;
    target.tabLayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners stops the labels from calling into the unbound view.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
