/*
 * Binds the three annotated views of NewBillGetGoodsView. The constructor looks each id up in
 * source and casts it into the target's field, failing when a view is missing or has the wrong
 * type, and unbind() clears those fields again.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class NewBillGetGoodsView_ViewBinding implements Unbinder {
  private NewBillGetGoodsView target;

  public NewBillGetGoodsView_ViewBinding(NewBillGetGoodsView target, View source) {
    this.target = target;

    target.tvGetgoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_getgoods_time, "field 'tvGetgoodsTime'", TextView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_getgoods_list, "field 'expandList'", ZRecyclerView.class);
    target.tvGetgoodsBusinessNo = Utils.findRequiredViewAsType(source, R.id.tv_getgoods_business_no, "field 'tvGetgoodsBusinessNo'", TextView.class);
  }

  @Override
  public void unbind() {
    NewBillGetGoodsView target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetgoodsTime = null;
    target.expandList = null;
    target.tvGetgoodsBusinessNo = null;
  }
}
