/*
 * Binds HistoryBillActivity's five annotated fields to views found by id in the inflated layout,
 * and clears them in unbind. No listeners are set here; the activity attaches its own after
 * binding.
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
import com.pririvel.seller.view.paymentdaysmanagement.HistoryBillView;

public class HistoryBillActivity_ViewBinding implements Unbinder {
  private HistoryBillActivity target;

  public HistoryBillActivity_ViewBinding(HistoryBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so the layout
    // must contain all five views.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.historyBill = Utils.findRequiredViewAsType(source, R.id.history_bill, "field 'historyBill'", HistoryBillView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryBillActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.etSearch = null;
    target.historyBill = null;
    target.ivSearch = null;
  }
}
