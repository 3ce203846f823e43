/*
 * Connects each widget field of the inventory record row holder to its view in an inflated row
 * layout, and later releases them. ButterKnife.bind in the holder's constructor finds this class
 * by name and calls its constructor with the row's root view. unbind reverses every assignment, so
 * the holder no longer references those views.
 */
package com.pririvel.seller.view.checkinventory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;

public class InventoryRecordListView$MyViewHolder_ViewBinding implements Unbinder {
  private InventoryRecordListView.MyViewHolder target;

  public InventoryRecordListView$MyViewHolder_ViewBinding(InventoryRecordListView.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source hierarchy by id and casts the view to the named type. A
    // missing view, or a view of another type, fails the bind with an exception that quotes the
    // field description, so the row layout must contain all thirteen ids.
    target.tv_mainNo = Utils.findRequiredViewAsType(source, R.id.tv_mainNo, "field 'tv_mainNo'", TextView.class);
    target.tv_warehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouseName, "field 'tv_warehouseName'", TextView.class);
    target.tv_businessType = Utils.findRequiredViewAsType(source, R.id.tv_businessType, "field 'tv_businessType'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ZImageView.class);
    target.tv_skuName = Utils.findRequiredViewAsType(source, R.id.tv_skuName, "field 'tv_skuName'", TextView.class);
    target.tv_skuSpec = Utils.findRequiredViewAsType(source, R.id.tv_skuSpec, "field 'tv_skuSpec'", TextView.class);
    target.tv_spuCode = Utils.findRequiredViewAsType(source, R.id.tv_spuCode, "field 'tv_spuCode'", TextView.class);
    target.tv_skuCode = Utils.findRequiredViewAsType(source, R.id.tv_skuCode, "field 'tv_skuCode'", TextView.class);
    target.tv_barCode = Utils.findRequiredViewAsType(source, R.id.tv_barCode, "field 'tv_barCode'", TextView.class);
    target.tv_goodStockValue = Utils.findRequiredViewAsType(source, R.id.tv_goodStockValue, "field 'tv_goodStockValue'", TextView.class);
    target.tv_goodStockAfterValue = Utils.findRequiredViewAsType(source, R.id.tv_goodStockAfterValue, "field 'tv_goodStockAfterValue'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryRecordListView.MyViewHolder target = this.target;
    // target is cleared just below, so a second unbind reaches this check with null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mainNo = null;
    target.tv_warehouseName = null;
    target.tv_businessType = null;
    target.tv_createTime = null;
    target.iv_image = null;
    target.tv_skuName = null;
    target.tv_skuSpec = null;
    target.tv_spuCode = null;
    target.tv_skuCode = null;
    target.tv_barCode = null;
    target.tv_goodStockValue = null;
    target.tv_goodStockAfterValue = null;
    target.tv_num = null;
  }
}
