package com.pririvel.seller.view.paymentdaysmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ToAuditView_ViewBinding implements Unbinder {
  private ToAuditView target;

  public ToAuditView_ViewBinding(ToAuditView target, View source) {
    this.target = target;

    target.toAuditList = Utils.findRequiredViewAsType(source, R.id.to_audit_list, "field 'toAuditList'", ToAuditListView.class);
  }

  @Override
  public void unbind() {
    ToAuditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toAuditList = null;
  }
}
