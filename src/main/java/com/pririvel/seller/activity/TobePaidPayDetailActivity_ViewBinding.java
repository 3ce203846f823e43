/*
 * Binds the four annotated view fields of TobePaidPayDetailActivity to views from its layout, and
 * clears them again on unbind.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.PaymentBillDetailView;

public class TobePaidPayDetailActivity_ViewBinding implements Unbinder {
  private TobePaidPayDetailActivity target;

  /**
   * Each lookup finds the id in source and checks its type, so a missing or mismatched view fails
   * here at bind time rather than later.
   */
  public TobePaidPayDetailActivity_ViewBinding(TobePaidPayDetailActivity target, View source) {
    this.target = target;

    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.paymentBillDetail = Utils.findRequiredViewAsType(source, R.id.payment_bill_detail, "field 'paymentBillDetail'", PaymentBillDetailView.class);
  }

  @Override
  public void unbind() {
    TobePaidPayDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.paymentBillDetail = null;
  }
}
