/*
 * Binds the four view fields of PrintSelectReprintView by resource id and clears them again. The
 * constructor looks up each view in source through ButterKnife's required-view lookup, which fails
 * when a view is missing or of the wrong type. unbind sets every field to null and drops target,
 * so a second call throws IllegalStateException.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PrintSelectReprintView_ViewBinding implements Unbinder {
  private PrintSelectReprintView target;

  public PrintSelectReprintView_ViewBinding(PrintSelectReprintView target, View source) {
    this.target = target;

    target.tvAllNo = Utils.findRequiredViewAsType(source, R.id.tv_all_no, "field 'tvAllNo'", TextView.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrintSelectReprintView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllNo = null;
    target.zRecyList = null;
    target.tvAdd = null;
    target.llLayout = null;
  }
}
