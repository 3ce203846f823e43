/*
 * Connects the annotated view fields of StockWarehouseSuccessActivity to views found under source.
 * The constructor finds each view by resource id and stores it as the declared type. unbind clears
 * those fields once and throws if it is called again.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class StockWarehouseSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets the method tell a repeated call apart.
   */
  private StockWarehouseSuccessActivity target;

  public StockWarehouseSuccessActivity_ViewBinding(StockWarehouseSuccessActivity target, View source) {
    this.target = target;

    // The id R.id.tv_goods_num fills the field tvGoodsNum; a missing or mistyped view throws an
    // error that names this field.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tv_stock_num = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tv_stock_num'", TextView.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
    target.tvCreatePeople = Utils.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tvCreatePeople'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOutWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_out_warehouse_no, "field 'tvOutWarehouseNo'", TextView.class);
    target.tvInWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_in_warehouse_no, "field 'tvInWarehouseNo'", TextView.class);
    target.tvTranWarehouseNo = Utils.findRequiredViewAsType(source, R.id.tv_tran_warehouse_no, "field 'tvTranWarehouseNo'", TextView.class);
  }

  @Override
  public void unbind() {
    StockWarehouseSuccessActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsNum = null;
    target.tv_stock_num = null;
    target.tv_warehouse = null;
    target.tvCreatePeople = null;
    target.tvTime = null;
    target.tvOutWarehouseNo = null;
    target.tvInWarehouseNo = null;
    target.tvTranWarehouseNo = null;
  }
}
