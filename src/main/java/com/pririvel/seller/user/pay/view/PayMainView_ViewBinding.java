/*
 * Connects PayMainView to its layout by assigning tvPrice and llPayType from source with required
 * lookups, each of which throws if the view is missing or has the wrong type. unbind nulls both
 * fields again and is allowed only once.
 */
package com.pririvel.seller.user.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class PayMainView_ViewBinding implements Unbinder {
  private PayMainView target;

  public PayMainView_ViewBinding(PayMainView target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayMainView target = this.target;
    // A repeated unbind finds target already null and throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llPayType = null;
  }
}
