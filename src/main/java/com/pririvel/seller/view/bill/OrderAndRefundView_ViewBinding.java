/*
 * Assigns the three text views of an OrderAndRefundView from source by id in the constructor, and
 * nulls the same three fields in unbind, which may run only once.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class OrderAndRefundView_ViewBinding implements Unbinder {
  private OrderAndRefundView target;

  public OrderAndRefundView_ViewBinding(OrderAndRefundView target, View source) {
    this.target = target;

    target.tvOrderMark = Utils.findRequiredViewAsType(source, R.id.tv_order_mark, "field 'tvOrderMark'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAndRefundView target = this.target;
    // A cleared target means unbind already ran, so a second call throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderMark = null;
    target.tvCreateTime = null;
    target.tvName = null;
  }
}
