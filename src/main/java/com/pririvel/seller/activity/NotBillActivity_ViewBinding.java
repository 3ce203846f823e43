/*
 * Binds NotBillActivity's view fields to views found in a layout and clears them again. The
 * constructor fills six fields of the target from the given source view. unbind nulls those fields
 * and drops the target reference, and it can run only once per binding.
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
import com.pririvel.seller.view.paymentdaysmanagement.NotBillListView;

public class NotBillActivity_ViewBinding implements Unbinder {
  private NotBillActivity target;

  /**
   * Each lookup requires the id to exist in source and the view to have the stated type. Otherwise
   * Butter Knife's helper fails with an exception that names the field.
   */
  public NotBillActivity_ViewBinding(NotBillActivity target, View source) {
    this.target = target;

    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.notBillList = Utils.findRequiredViewAsType(source, R.id.not_bill_list, "field 'notBillList'", NotBillListView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  public void unbind() {
    NotBillActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.etSearch = null;
    target.notBillList = null;
    target.ivSearch = null;
    target.tvReset = null;
  }
}
