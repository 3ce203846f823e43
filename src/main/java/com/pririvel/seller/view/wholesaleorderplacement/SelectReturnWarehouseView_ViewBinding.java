/*
 * Assigns SelectReturnWarehouseView's list field from the given root and clears it on unbind. The
 * list id is required, so a layout without it fails at bind time.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectReturnWarehouseView_ViewBinding implements Unbinder {
  private SelectReturnWarehouseView target;

  public SelectReturnWarehouseView_ViewBinding(SelectReturnWarehouseView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReturnWarehouseView target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
