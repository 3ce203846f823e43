/*
 * Connects the detail activity's search field, search icon and detail view to views in its layout
 * by id, failing with the field's name if one is missing or of another type. unbind clears the
 * activity reference and the three fields, and throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.AlreadyPaymentDetailView;

public class AlreadyPaymentDetailActivity_ViewBinding implements Unbinder {
  private AlreadyPaymentDetailActivity target;

  public AlreadyPaymentDetailActivity_ViewBinding(AlreadyPaymentDetailActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.alreadyPaymentDetail = Utils.findRequiredViewAsType(source, R.id.already_payment_detail, "field 'alreadyPaymentDetail'", AlreadyPaymentDetailView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlreadyPaymentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.alreadyPaymentDetail = null;
    target.ivSearch = null;
  }
}
