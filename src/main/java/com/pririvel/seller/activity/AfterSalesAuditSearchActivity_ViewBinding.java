/*
 * Binds the back icon, search type label, search field and both audit views of
 * AfterSalesAuditSearchActivity to its fields by id, and fails at construction if any required
 * view is missing or of another class; unbind clears them.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.AfterSalesAuditView;
import com.pririvel.seller.view.audit.PurchaseAuditView;

public class AfterSalesAuditSearchActivity_ViewBinding implements Unbinder {
  private AfterSalesAuditSearchActivity target;

  public AfterSalesAuditSearchActivity_ViewBinding(AfterSalesAuditSearchActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.afterSalesAuditView = Utils.findRequiredViewAsType(source, R.id.after_sales_audit_view, "field 'afterSalesAuditView'", AfterSalesAuditView.class);
    target.purchaseAuditView = Utils.findRequiredViewAsType(source, R.id.purchase_audit_view, "field 'purchaseAuditView'", PurchaseAuditView.class);
  }

  @Override
  public void unbind() {
    AfterSalesAuditSearchActivity target = this.target;
    // Clearing target first makes a repeated unbind throw, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.afterSalesAuditView = null;
    target.purchaseAuditView = null;
  }
}
