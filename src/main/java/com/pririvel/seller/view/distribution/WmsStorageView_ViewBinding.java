/*
 * Assigns WmsStorageView's bound fields from views looked up by id in the source view, and nulls
 * them on unbind. A missing id or a view of the wrong type makes the lookup throw with the field
 * name in its message.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class WmsStorageView_ViewBinding implements Unbinder {
  private WmsStorageView target;

  public WmsStorageView_ViewBinding(WmsStorageView target, View source) {
    this.target = target;

    target.storageView = Utils.findRequiredViewAsType(source, R.id.storage_view, "field 'storageView'", StorageView.class);
    target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
  }

  @Override
  public void unbind() {
    WmsStorageView target = this.target;
    // Clearing target before the fields are nulled makes any repeat unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storageView = null;
    target.checkboxSelectAllGoods = null;
    target.tvIsallCheck = null;
    target.tvNum = null;
    target.btnBatchAssign = null;
  }
}
