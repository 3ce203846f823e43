/*
 * Assigns the list field of CommodityAuditFailView from its inflated view and clears it on unbind.
 * The lookup is required, so a layout without that view id fails at bind time. Calling unbind
 * twice throws, because the first call clears target.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class CommodityAuditFailView_ViewBinding implements Unbinder {
  private CommodityAuditFailView target;

  public CommodityAuditFailView_ViewBinding(CommodityAuditFailView target, View source) {
    this.target = target;

    target.commodityAuditFailList = Utils.findRequiredViewAsType(source, R.id.commodity_audit_fail_list, "field 'commodityAuditFailList'", CommodityAuditFailListView.class);
  }

  @Override
  public void unbind() {
    CommodityAuditFailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityAuditFailList = null;
  }
}
