/*
 * Connects BillOfDocumentSettleActivity to its layout. The constructor finds the settle view by id
 * and stores it in the activity's field, and unbind clears that field and the link back to the
 * activity.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleView;

public class BillOfDocumentSettleActivity_ViewBinding implements Unbinder {
  private BillOfDocumentSettleActivity target;

  public BillOfDocumentSettleActivity_ViewBinding(BillOfDocumentSettleActivity target,
      View source) {
    this.target = target;

    target.billOfDocumentSettleView = Utils.findRequiredViewAsType(source, R.id.bill_of_document_settle_view, "field 'billOfDocumentSettleView'", BillOfDocumentSettleView.class);
  }

  @Override
  public void unbind() {
    BillOfDocumentSettleActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billOfDocumentSettleView = null;
  }
}
