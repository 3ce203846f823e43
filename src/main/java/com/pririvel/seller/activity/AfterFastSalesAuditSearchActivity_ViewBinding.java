/*
 * Binds the search activity's four view fields to views found by ID under the given root; each
 * view must exist with the declared type. unbind nulls them all. The stored target is cleared
 * first, so a second unbind throws IllegalStateException.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditView;

public class AfterFastSalesAuditSearchActivity_ViewBinding implements Unbinder {
  private AfterFastSalesAuditSearchActivity target;

  public AfterFastSalesAuditSearchActivity_ViewBinding(AfterFastSalesAuditSearchActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.afterFastSalesAuditView = Utils.findRequiredViewAsType(source, R.id.after_fast_sales_audit_view, "field 'afterFastSalesAuditView'", AfterFastSalesAuditView.class);
  }

  @Override
  public void unbind() {
    AfterFastSalesAuditSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to all four bound views.
    target.ivBack = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.afterFastSalesAuditView = null;
  }
}
