/*
 * Assigns SelectLabelTemplateView's recyclerViewPop from the view with that id under source,
 * failing with the quoted field description if it is missing. unbind nulls the field again and may
 * run only once.
 */
package com.pririvel.seller.view.wholesaleorderplacement.print;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectLabelTemplateView_ViewBinding implements Unbinder {
  private SelectLabelTemplateView target;

  public SelectLabelTemplateView_ViewBinding(SelectLabelTemplateView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLabelTemplateView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
