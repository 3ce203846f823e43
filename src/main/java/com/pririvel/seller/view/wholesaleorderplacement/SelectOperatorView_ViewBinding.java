/*
 * Connects the two @BindView fields of SelectOperatorView to views in its inflated layout and
 * clears them again on unbind. The constructor looks up each view by id and type and fails if one
 * is missing. unbind nulls both fields and may run only once: a second call finds target already
 * null and throws IllegalStateException.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectOperatorView_ViewBinding implements Unbinder {
  private SelectOperatorView target;

  public SelectOperatorView_ViewBinding(SelectOperatorView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectOperatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
    target.etSearch = null;
  }
}
