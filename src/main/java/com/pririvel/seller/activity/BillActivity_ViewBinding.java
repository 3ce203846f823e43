/*
 * Connects the bill activity's newestBillView field to the layout view with that id, failing with
 * the field name if it is missing, and clears it in unbind, which throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.bill.NewestBillView;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    target.newestBillView = Utils.findRequiredViewAsType(source, R.id.newest_bill_view, "field 'newestBillView'", NewestBillView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newestBillView = null;
  }
}
