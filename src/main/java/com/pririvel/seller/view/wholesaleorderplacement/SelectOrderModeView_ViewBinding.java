/*
 * Binds the single recyclerViewPop field of SelectOrderModeView by id and type, failing if the
 * layout lacks it, and nulls it on unbind. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectOrderModeView_ViewBinding implements Unbinder {
  private SelectOrderModeView target;

  public SelectOrderModeView_ViewBinding(SelectOrderModeView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectOrderModeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
