/*
 * Connects StockRecordDetailActivity's annotated fields to the views in its inflated layout. The
 * constructor finds each view by resource id under source, checks its type and stores it in the
 * matching field. unbind sets every one of those fields back to null, and a second call fails.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class StockRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; that null is what marks the bindings
   * as cleared.
   */
  private StockRecordDetailActivity target;

  public StockRecordDetailActivity_ViewBinding(StockRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tv_allot_no = Utils.findRequiredViewAsType(source, R.id.tv_allot_no, "field 'tv_allot_no'", TextView.class);
    target.tv_model_num = Utils.findRequiredViewAsType(source, R.id.tv_model_num, "field 'tv_model_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_warehouse_from = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_from, "field 'tv_warehouse_from'", TextView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_productOutboundNo = Utils.findRequiredViewAsType(source, R.id.tv_productOutboundNo, "field 'tv_productOutboundNo'", TextView.class);
    target.tv_productInboundNo = Utils.findRequiredViewAsType(source, R.id.tv_productInboundNo, "field 'tv_productInboundNo'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockRecordDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call hits the check
    // above.
    this.target = null;

    target.tv_allot_no = null;
    target.tv_model_num = null;
    target.tv_total_num = null;
    target.tv_warehouse_from = null;
    target.tv_create_name = null;
    target.tv_time = null;
    target.tv_productOutboundNo = null;
    target.tv_productInboundNo = null;
    target.recycler_view = null;
    target.iv_back = null;
  }
}
