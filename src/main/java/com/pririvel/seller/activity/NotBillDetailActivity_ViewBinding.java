/*
 * Binds NotBillDetailActivity's four view fields to views in a source view and releases them
 * again. Construction sets the fields directly on the target. unbind clears the target reference
 * first, so a repeated call throws, and then nulls each field.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.PaymentBillDetailView;

public class NotBillDetailActivity_ViewBinding implements Unbinder {
  private NotBillDetailActivity target;

  /**
   * Every id is required: a missing view, or one of another type, makes the lookup fail with an
   * exception naming the field.
   */
  public NotBillDetailActivity_ViewBinding(NotBillDetailActivity target, View source) {
    this.target = target;

    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.paymentBillDetail = Utils.findRequiredViewAsType(source, R.id.payment_bill_detail, "field 'paymentBillDetail'", PaymentBillDetailView.class);
  }

  @Override
  public void unbind() {
    NotBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.paymentBillDetail = null;
  }
}
