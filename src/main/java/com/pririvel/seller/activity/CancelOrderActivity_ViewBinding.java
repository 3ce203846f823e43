/*
 * Wires CancelOrderActivity to its layout. The constructor finds the select-all icon, the two
 * footer labels, the two batch buttons and the cancellation list by id and assigns each to its
 * matching field. No click handlers are installed here; the activity sets its own in onCreate.
 * unbind clears the six fields and its link to the activity, and fails if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.CancelOrderViewNew;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type.
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.butBatchReject = Utils.findRequiredViewAsType(source, R.id.but_batch_reject, "field 'butBatchReject'", Button.class);
    target.btnBatchConfirm = Utils.findRequiredViewAsType(source, R.id.btn_batch_confirm, "field 'btnBatchConfirm'", Button.class);
    target.cancelOrderListView = Utils.findRequiredViewAsType(source, R.id.cancel_order_list_view, "field 'cancelOrderListView'", CancelOrderViewNew.class);
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.butBatchReject = null;
    target.btnBatchConfirm = null;
    target.cancelOrderListView = null;
  }
}
