/*
 * Connects InventoryRecordDetailActivity's view fields to the views of a given layout and later
 * disconnects them. The constructor looks up each of the 19 ids in source and assigns the typed
 * view to the matching field of target. unbind then sets those same fields to null and drops
 * target. The binding can be used only once: after unbind has run, target is null and a second
 * unbind throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;

public class InventoryRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeated call.
   */
  private InventoryRecordDetailActivity target;

  /**
   * source is the view tree that is searched. Each lookup throws an exception naming the field
   * when the id is absent or the view is not of the given class, so the layout must contain all 19
   * ids.
   */
  public InventoryRecordDetailActivity_ViewBinding(InventoryRecordDetailActivity target,
      View source) {
    this.target = target;

    // Any @BindView field added to the activity needs a matching assignment here and a clearing
    // line in unbind, because this class names every field explicitly.
    target.tv_posOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_posOrderNo, "field 'tv_posOrderNo'", TextView.class);
    target.tv_warehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouseName, "field 'tv_warehouseName'", TextView.class);
    target.tv_systemOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_systemOrderNo, "field 'tv_systemOrderNo'", TextView.class);
    target.tv_saleOutboundNo = Utils.findRequiredViewAsType(source, R.id.tv_saleOutboundNo, "field 'tv_saleOutboundNo'", TextView.class);
    target.tv_inboundOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_inboundOrderNo, "field 'tv_inboundOrderNo'", TextView.class);
    target.tv_businessType = Utils.findRequiredViewAsType(source, R.id.tv_businessType, "field 'tv_businessType'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    // iv_image is checked against ZImageView, so the layout must declare that class for this id
    // and not a plain ImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ZImageView.class);
    target.tv_skuName = Utils.findRequiredViewAsType(source, R.id.tv_skuName, "field 'tv_skuName'", TextView.class);
    target.tv_skuSpec = Utils.findRequiredViewAsType(source, R.id.tv_skuSpec, "field 'tv_skuSpec'", TextView.class);
    target.tv_spuCode = Utils.findRequiredViewAsType(source, R.id.tv_spuCode, "field 'tv_spuCode'", TextView.class);
    target.tv_skuCode = Utils.findRequiredViewAsType(source, R.id.tv_skuCode, "field 'tv_skuCode'", TextView.class);
    target.tv_barCode = Utils.findRequiredViewAsType(source, R.id.tv_barCode, "field 'tv_barCode'", TextView.class);
    target.tv_goodStockValue = Utils.findRequiredViewAsType(source, R.id.tv_goodStockValue, "field 'tv_goodStockValue'", TextView.class);
    target.tv_goodStockAfterValue = Utils.findRequiredViewAsType(source, R.id.tv_goodStockAfterValue, "field 'tv_goodStockAfterValue'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_returnRecordNo = Utils.findRequiredViewAsType(source, R.id.tv_returnRecordNo, "field 'tv_returnRecordNo'", TextView.class);
    target.tv_afterSaleNo = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleNo, "field 'tv_afterSaleNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local variable first lets the fields be cleared after this.target is
    // already null.
    InventoryRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so code that touches them after
    // unbind would throw NullPointerException.
    target.tv_posOrderNo = null;
    target.tv_warehouseName = null;
    target.tv_systemOrderNo = null;
    target.tv_saleOutboundNo = null;
    target.tv_inboundOrderNo = null;
    target.tv_businessType = null;
    target.iv_back = null;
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
    target.tv_returnRecordNo = null;
    target.tv_afterSaleNo = null;
  }
}
