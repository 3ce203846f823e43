/*
 * Binds the ten views of AfterSalesAuditDetailActivity to its fields by id, including the audit
 * list, the batch buttons, the total labels and the search controls; unbind nulls each one again.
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
import com.pririvel.seller.view.audit.AfterSalesAuditDetailListView;

public class AfterSalesAuditDetailActivity_ViewBinding implements Unbinder {
  private AfterSalesAuditDetailActivity target;

  public AfterSalesAuditDetailActivity_ViewBinding(AfterSalesAuditDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id in source and casts it to the given class; the quoted
    // field name appears in the error raised when the view is absent or of another type.
    target.afterSalesAuditListDetailView = Utils.findRequiredViewAsType(source, R.id.after_sales_audit_list_view, "field 'afterSalesAuditListDetailView'", AfterSalesAuditDetailListView.class);
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBatchReject = Utils.findRequiredViewAsType(source, R.id.tv_batch_reject, "field 'tvBatchReject'", TextView.class);
    target.tvBatchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_batch_confirm, "field 'tvBatchConfirm'", TextView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesAuditDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.afterSalesAuditListDetailView = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.tvBatchReject = null;
    target.tvBatchConfirm = null;
    target.tvSearchType = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llBottomContainer = null;
  }
}
