/*
 * Wires CancelOrderUserActivity to its layout. The constructor finds the user list view by id and
 * stores it in the activity's field, and unbind clears that field and the link back to the
 * activity.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.CancelOrderUserView;

public class CancelOrderUserActivity_ViewBinding implements Unbinder {
  private CancelOrderUserActivity target;

  public CancelOrderUserActivity_ViewBinding(CancelOrderUserActivity target, View source) {
    this.target = target;

    target.cancelOrderUserListView = Utils.findRequiredViewAsType(source, R.id.cancel_order_user_list_view, "field 'cancelOrderUserListView'", CancelOrderUserView.class);
  }

  @Override
  public void unbind() {
    CancelOrderUserActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelOrderUserListView = null;
  }
}
