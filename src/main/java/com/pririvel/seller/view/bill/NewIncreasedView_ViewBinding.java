/*
 * Butter Knife binder for NewIncreasedView. The constructor assigns its four TextView fields from
 * the source view. unbind sets those fields to null, and it can run only once.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class NewIncreasedView_ViewBinding implements Unbinder {
  private NewIncreasedView target;

  public NewIncreasedView_ViewBinding(NewIncreasedView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.tvOrderSN = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSN'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewIncreasedView target = this.target;
    // Clearing the target first makes any later unbind call throw rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSN = null;
    target.tvCreateTime = null;
    target.tvPaySn = null;
    target.tvTypeName = null;
  }
}
