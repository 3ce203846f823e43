/*
 * Connects PreferentialPaymentToAuditView to its layout: the constructor looks up to_audit_list,
 * which must exist with the list view type, and stores it in target.toAuditList. unbind clears
 * that field and the target, and a second unbind throws IllegalStateException.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PreferentialPaymentToAuditView_ViewBinding implements Unbinder {
  private PreferentialPaymentToAuditView target;

  public PreferentialPaymentToAuditView_ViewBinding(PreferentialPaymentToAuditView target,
      View source) {
    this.target = target;

    target.toAuditList = Utils.findRequiredViewAsType(source, R.id.to_audit_list, "field 'toAuditList'", PreferentialPaymentToAuditListView.class);
  }

  @Override
  public void unbind() {
    PreferentialPaymentToAuditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toAuditList = null;
  }
}
