/*
 * Wires the detail activity's view fields to views found by ID under the given root, and clears
 * them again on unbind. The constructor looks up each view with Utils.findRequiredViewAsType,
 * which fails when a view is absent or of the wrong type and names the field in its message.
 * unbind clears the stored target first, so calling it a second time throws IllegalStateException.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditDetailListView;

public class AfterFastSalesAuditDetailActivity_ViewBinding implements Unbinder {
  private AfterFastSalesAuditDetailActivity target;

  public AfterFastSalesAuditDetailActivity_ViewBinding(AfterFastSalesAuditDetailActivity target,
      View source) {
    this.target = target;

    // Each ID and class here must match the @BindView declaration of the same field in the
    // activity.
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBatchReject = Utils.findRequiredViewAsType(source, R.id.tv_batch_reject, "field 'tvBatchReject'", TextView.class);
    target.tvBatchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_batch_confirm, "field 'tvBatchConfirm'", TextView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
    target.afterFastSalesAuditListView = Utils.findRequiredViewAsType(source, R.id.after_fast_sales_audit_list_view, "field 'afterFastSalesAuditListView'", AfterFastSalesAuditDetailListView.class);
  }

  @Override
  public void unbind() {
    AfterFastSalesAuditDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.tvBatchReject = null;
    target.tvBatchConfirm = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llBottomContainer = null;
    target.afterFastSalesAuditListView = null;
  }
}
