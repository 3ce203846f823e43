/*
 * Connects the credit-payment activity's annotated view fields to views in its layout by id, and
 * clears them again. The constructor looks up each of the ten views and casts it to the field's
 * type, failing with a message that names the field if the id is missing or the type differs.
 * unbind drops the activity reference and nulls the same ten fields, and may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.AlreadyCreditPaymentView;

public class AlreadyCreditPaymentActivity_ViewBinding implements Unbinder {
  private AlreadyCreditPaymentActivity target;

  /**
   * source is the root view to search; the fields are set in place on target, so this must run
   * after the layout is set.
   */
  public AlreadyCreditPaymentActivity_ViewBinding(AlreadyCreditPaymentActivity target,
      View source) {
    this.target = target;

    target.tvOrderFlag = Utils.findRequiredViewAsType(source, R.id.tv_order_flag, "field 'tvOrderFlag'", TextView.class);
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.llFiltrateOrderFlag = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_order_flag, "field 'llFiltrateOrderFlag'", LinearLayout.class);
    target.alreadyCreditPayment = Utils.findRequiredViewAsType(source, R.id.already_credit_payment, "field 'alreadyCreditPayment'", AlreadyCreditPaymentView.class);
    target.tvShouldAmount = Utils.findRequiredViewAsType(source, R.id.tv_should_amount, "field 'tvShouldAmount'", TextView.class);
    target.tvFiltrateType = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_type, "field 'tvFiltrateType'", TextView.class);
    target.ivFiltrateType = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_type, "field 'ivFiltrateType'", ImageView.class);
    target.ivOrderFlag = Utils.findRequiredViewAsType(source, R.id.iv_order_flag, "field 'ivOrderFlag'", ImageView.class);
  }

  /**
   * The reference is cleared before the fields, so a second call finds it null and throws instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    AlreadyCreditPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderFlag = null;
    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.llFiltrateOrderFlag = null;
    target.alreadyCreditPayment = null;
    target.tvShouldAmount = null;
    target.tvFiltrateType = null;
    target.ivFiltrateType = null;
    target.ivOrderFlag = null;
  }
}
