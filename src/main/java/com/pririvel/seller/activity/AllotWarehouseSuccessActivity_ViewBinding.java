/*
 * Looks up the eight required views of AllotWarehouseSuccessActivity in source and assigns them to
 * the target's fields; unbind nulls them again. No listeners are attached, since the activity sets
 * its long-press handlers itself.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AllotWarehouseSuccessActivity_ViewBinding implements Unbinder {
  private AllotWarehouseSuccessActivity target;

  public AllotWarehouseSuccessActivity_ViewBinding(AllotWarehouseSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a different view
    // type.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_outwarehouse, "field 'tvOutWarehouse'", TextView.class);
    target.tvInWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_inwarehouse, "field 'tvInWarehouse'", TextView.class);
    target.tvCreatePeople = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tvCreatePeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOutWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_no, "field 'tvOutWarehouseNo'", TextView.class);
    target.tvInWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_in_warehouse_no, "field 'tvInWarehouseNo'", TextView.class);
    target.tvTranWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_tran_warehouse_no, "field 'tvTranWarehouseNo'", TextView.class);
  }

  @Override
  public void unbind() {
    AllotWarehouseSuccessActivity target = this.target;
    // Nulling target before the fields means a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsNum = null;
    target.tvOutWarehouse = null;
    target.tvInWarehouse = null;
    target.tvCreatePeople = null;
    target.tvTime = null;
    target.tvOutWarehouseNo = null;
    target.tvInWarehouseNo = null;
    target.tvTranWarehouseNo = null;
  }
}
