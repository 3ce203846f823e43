/*
 * Connects RepaymentRefundView to its layout: the constructor looks up the refund amount, balance,
 * offline toggle and text field by id, each of which must exist with the stated type, and assigns
 * them to the target's fields. unbind sets all four fields and the target to null, and calling it
 * a second time throws IllegalStateException.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class RepaymentRefundView_ViewBinding implements Unbinder {
  private RepaymentRefundView target;

  public RepaymentRefundView_ViewBinding(RepaymentRefundView target, View source) {
    this.target = target;

    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ctOfflinePay = Utils.findRequiredViewAsType(source, R.id.ct_offline_pay, "field 'ctOfflinePay'", CheckedTextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditTextWithDelete.class);
  }

  @Override
  public void unbind() {
    RepaymentRefundView target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundAmount = null;
    target.tvBalance = null;
    target.ctOfflinePay = null;
    target.edittext = null;
  }
}
