/*
 * Looks up the back, search and list views of AfterFastSaleAuditActivity in a source view and
 * assigns them to its fields; unbind clears them again.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditView;

public class AfterFastSaleAuditActivity_ViewBinding implements Unbinder {
  private AfterFastSaleAuditActivity target;

  public AfterFastSaleAuditActivity_ViewBinding(AfterFastSaleAuditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and puts the field
    // name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.afterFastSalesAuditListView = Utils.findRequiredViewAsType(source, R.id.after_fast_sales_audit_list_view, "field 'afterFastSalesAuditListView'", AfterFastSalesAuditView.class);
  }

  @Override
  public void unbind() {
    AfterFastSaleAuditActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.afterFastSalesAuditListView = null;
  }
}
