/*
 * Binds the four view fields of SelectOrderTagView and routes clicks on tv_back and tv_sure to its
 * onViewClicked. Each view is looked up by id and type, and the lookup fails if one is missing.
 * The two clickable views are also kept in this binder's own fields, so unbind can detach their
 * listeners after clearing the target's fields. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectOrderTagView_ViewBinding implements Unbinder {
  private SelectOrderTagView target;

  private View tvBackView;

  private View tvSureView;

  public SelectOrderTagView_ViewBinding(final SelectOrderTagView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous click has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Uses the same routing for tv_sure; onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrderTagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerViewPop = null;
    target.tvBack = null;
    target.tvSure = null;

    // Listeners are removed through the binder's own references because the target's fields were
    // nulled just above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
