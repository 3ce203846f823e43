/*
 * Fills EffectOfView's toAuditList field with the required child of that id, cast to
 * ToAuditListView; unbind clears the field.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class EffectOfView_ViewBinding implements Unbinder {
  private EffectOfView target;

  public EffectOfView_ViewBinding(EffectOfView target, View source) {
    this.target = target;

    target.toAuditList = Utils.findRequiredViewAsType(source, R.id.to_audit_list, "field 'toAuditList'", ToAuditListView.class);
  }

  @Override
  public void unbind() {
    EffectOfView target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toAuditList = null;
  }
}
