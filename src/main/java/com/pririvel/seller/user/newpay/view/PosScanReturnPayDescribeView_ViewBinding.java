/*
 * Looks up the three text views of PosScanReturnPayDescribeView by id and assigns them, failing on
 * a missing view or a wrong type. unbind sets them back to null and throws if it is called twice.
 * No click listeners are involved, so there is nothing else to release.
 */
package com.pririvel.seller.user.newpay.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;

public class PosScanReturnPayDescribeView_ViewBinding implements Unbinder {
  private PosScanReturnPayDescribeView target;

  public PosScanReturnPayDescribeView_ViewBinding(PosScanReturnPayDescribeView target, View source) {
    this.target = target;

    target.tvPosScanReturnTip = Utils.findRequiredViewAsType(source, R.id.tv_pos_scan_return_tip, "field 'tvPosScanReturnTip'", TextView.class);
    target.tvRefundGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_goods_count, "field 'tvRefundGoodsCount'", TextView.class);
    target.tvScanRefundGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_refund_goods_count, "field 'tvScanRefundGoodsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PosScanReturnPayDescribeView target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosScanReturnTip = null;
    target.tvRefundGoodsCount = null;
    target.tvScanRefundGoodsCount = null;
  }
}
