/*
 * Connects AllotSelectWarehouseView's two annotated fields to views found by id in the given
 * source, failing with a message that names the field if a view is missing or of another type.
 * unbind clears both fields, and it can do so only once.
 */
package com.pririvel.seller.view.inventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class AllotSelectWarehouseView_ViewBinding implements Unbinder {
  private AllotSelectWarehouseView target;

  public AllotSelectWarehouseView_ViewBinding(AllotSelectWarehouseView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditTextWithDelete.class);
  }

  @Override
  public void unbind() {
    AllotSelectWarehouseView target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
    target.et_search = null;
  }
}
