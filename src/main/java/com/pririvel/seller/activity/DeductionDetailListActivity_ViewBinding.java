/*
 * Binds the deduction detail list view field on bind and nulls it on unbind, which throws if the
 * binding was already cleared.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionDetailListView;

public class DeductionDetailListActivity_ViewBinding implements Unbinder {
  private DeductionDetailListActivity target;

  public DeductionDetailListActivity_ViewBinding(DeductionDetailListActivity target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is of another class.
    target.deductionDetailListView = Utils.findRequiredViewAsType(source, R.id.deduction_detail_list_view, "field 'deductionDetailListView'", DeductionDetailListView.class);
  }

  @Override
  public void unbind() {
    DeductionDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deductionDetailListView = null;
  }
}
