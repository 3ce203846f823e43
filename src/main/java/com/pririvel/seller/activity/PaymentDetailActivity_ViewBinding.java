/*
 * ButterKnife binding for PaymentDetailActivity: it assigns the four annotated fields from the
 * inflated layout and clears them again on unbind.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.PaymentBillDetailView;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * Each lookup fails with an exception if the view is missing from source or has another type.
   */
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.paymentBillDetail = Utils.findRequiredViewAsType(source, R.id.payment_bill_detail, "field 'paymentBillDetail'", PaymentBillDetailView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.paymentBillDetail = null;
  }
}
