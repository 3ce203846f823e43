/*
 * Looks up the eleven required views of AllotRecordDetailActivity in source and stores them in the
 * target's fields; unbind nulls the same fields. No listeners are attached here, since the
 * activity sets its own back and long-press listeners in onCreate.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AllotRecordDetailActivity_ViewBinding implements Unbinder {
  private AllotRecordDetailActivity target;

  public AllotRecordDetailActivity_ViewBinding(AllotRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.tv_allot_no = Utils.findRequiredViewAsType(source, R.id.tv_allot_no, "field 'tv_allot_no'", TextView.class);
    target.tv_model_num = Utils.findRequiredViewAsType(source, R.id.tv_model_num, "field 'tv_model_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_warehouse_from = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_from, "field 'tv_warehouse_from'", TextView.class);
    target.tv_warehouse_to = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_to, "field 'tv_warehouse_to'", TextView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_out_no = Utils.findRequiredViewAsType(source, R.id.tv_out_no, "field 'tv_out_no'", TextView.class);
    target.tv_in_no = Utils.findRequiredViewAsType(source, R.id.tv_in_no, "field 'tv_in_no'", TextView.class);
  }

  @Override
  public void unbind() {
    AllotRecordDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same set the constructor filled, so none keeps a view after
    // unbinding.
    target.tv_allot_no = null;
    target.tv_model_num = null;
    target.tv_total_num = null;
    target.tv_warehouse_from = null;
    target.tv_warehouse_to = null;
    target.tv_create_name = null;
    target.tv_time = null;
    target.recycler_view = null;
    target.iv_back = null;
    target.tv_out_no = null;
    target.tv_in_no = null;
  }
}
