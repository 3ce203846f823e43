/*
 * Connects WmsHaveDistributionView's @BindView fields to views found by id in the given source
 * view, and clears them again on unbind. Each lookup fails with an exception naming the field if
 * the id is missing or has the wrong view type.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class WmsHaveDistributionView_ViewBinding implements Unbinder {
  private WmsHaveDistributionView target;

  public WmsHaveDistributionView_ViewBinding(WmsHaveDistributionView target, View source) {
    this.target = target;

    target.storageView = Utils.findRequiredViewAsType(source, R.id.storage_view, "field 'storageView'", StorageView.class);
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
  }

  @Override
  public void unbind() {
    WmsHaveDistributionView target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind call throws
    // here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storageView = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.btnBatchAssign = null;
  }
}
