/*
 * Binds the six annotated view fields of TobepaidPaymentActivity to their layout views, and clears
 * them on unbind.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.TobepaidPaymentView;

public class TobepaidPaymentActivity_ViewBinding implements Unbinder {
  private TobepaidPaymentActivity target;

  /**
   * Every field is looked up as required. A layout that lacks any of these ids, or holds a view of
   * another type there, fails while binding instead of leaving a null field.
   */
  public TobepaidPaymentActivity_ViewBinding(TobepaidPaymentActivity target, View source) {
    this.target = target;

    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.toBePaidPayment = Utils.findRequiredViewAsType(source, R.id.to_be_paid_payment, "field 'toBePaidPayment'", TobepaidPaymentView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the views still be cleared, while
    // a repeated unbind throws on the null check.
    TobepaidPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.tvOverdue = null;
    target.etSearch = null;
    target.toBePaidPayment = null;
    target.ivSearch = null;
  }
}
