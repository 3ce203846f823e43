/*
 * Binds the store list field and routes clicks on the back and search icons to onViewClicked
 * through debouncing listeners. Both icons are kept here so that unbind can detach their
 * listeners.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionStoreListView;

public class DeductionStoreActivity_ViewBinding implements Unbinder {
  private DeductionStoreActivity target;

  private View backView;

  private View searchView;

  public DeductionStoreActivity_ViewBinding(final DeductionStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.deductionStoreListView = Utils.findRequiredViewAsType(source, R.id.deduction_store_list_view, "field 'deductionStoreListView'", DeductionStoreListView.class);
    // These icons have no field on the activity. The lookup only fetches the view to attach its
    // listener, and it throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeductionStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.deductionStoreListView = null;

    // Detaching the listeners stops the icons from holding the activity through the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
