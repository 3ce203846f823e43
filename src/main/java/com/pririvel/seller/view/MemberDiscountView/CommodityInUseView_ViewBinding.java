/*
 * Links CommodityInUseView's list field to the view with id commodity_in_use_list on construction
 * and clears it on unbind; unbinding twice throws.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class CommodityInUseView_ViewBinding implements Unbinder {
  private CommodityInUseView target;

  public CommodityInUseView_ViewBinding(CommodityInUseView target, View source) {
    this.target = target;

    target.commodityInUseList = Utils.findRequiredViewAsType(source, R.id.commodity_in_use_list, "field 'commodityInUseList'", CommodityInUseListView.class);
  }

  @Override
  public void unbind() {
    CommodityInUseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above.
    this.target = null;

    target.commodityInUseList = null;
  }
}
