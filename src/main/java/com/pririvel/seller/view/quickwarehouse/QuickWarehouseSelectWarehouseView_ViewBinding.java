/*
 * Binds recyclerViewPop from the source view on construction, throwing if the id is missing or the
 * view is not a ZRecyclerView, and nulls it again in unbind.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class QuickWarehouseSelectWarehouseView_ViewBinding implements Unbinder {
  private QuickWarehouseSelectWarehouseView target;

  public QuickWarehouseSelectWarehouseView_ViewBinding(QuickWarehouseSelectWarehouseView target,
      View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickWarehouseSelectWarehouseView target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
