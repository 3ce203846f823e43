/*
 * Looks up the audit list by id in the source view and assigns it to the target's field; unbind
 * clears that field and the stored target.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class CommodityToAuditView_ViewBinding implements Unbinder {
  private CommodityToAuditView target;

  public CommodityToAuditView_ViewBinding(CommodityToAuditView target, View source) {
    this.target = target;

    target.commodityToAuditList = Utils.findRequiredViewAsType(source, R.id.commodity_to_audit_list, "field 'commodityToAuditList'", CommodityToAuditListView.class);
  }

  @Override
  public void unbind() {
    CommodityToAuditView target = this.target;
    // A second unbind throws, because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityToAuditList = null;
  }
}
