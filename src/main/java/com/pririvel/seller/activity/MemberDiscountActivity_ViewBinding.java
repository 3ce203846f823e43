/*
 * Binds MemberDiscountActivity's two count labels and two clickable rows to their required ids in
 * the source view, casting each to its expected widget type. It attaches no listeners; the
 * activity sets them itself in onCreate. unbind nulls all four fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class MemberDiscountActivity_ViewBinding implements Unbinder {
  private MemberDiscountActivity target;

  public MemberDiscountActivity_ViewBinding(MemberDiscountActivity target, View source) {
    this.target = target;

    target.tvStoreDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_store_discount_num, "field 'tvStoreDiscountNum'", TextView.class);
    target.rlStoreDiscount = Utils.findRequiredViewAsType(source, R.id.rl_store_discount, "field 'rlStoreDiscount'", RelativeLayout.class);
    target.tvCommodityDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_discount_num, "field 'tvCommodityDiscountNum'", TextView.class);
    target.rlCommodityDiscount = Utils.findRequiredViewAsType(source, R.id.rl_commodity_discount, "field 'rlCommodityDiscount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreDiscountNum = null;
    target.rlStoreDiscount = null;
    target.tvCommodityDiscountNum = null;
    target.rlCommodityDiscount = null;
  }
}
