/*
 * Binds the search screen's store list and text field and sends back-icon clicks to onViewClicked
 * through a debouncing listener. unbind undoes all of this.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.DeductionStoreListView;

public class DeductionStoreSearchActivity_ViewBinding implements Unbinder {
  private DeductionStoreSearchActivity target;

  private View backView;

  public DeductionStoreSearchActivity_ViewBinding(
      final DeductionStoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.deductionStoreListView = Utils.findRequiredViewAsType(source, R.id.deduction_store_list_view, "field 'deductionStoreListView'", DeductionStoreListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back icon has no activity field; it is kept in backView only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeductionStoreSearchActivity target = this.target;
    // A repeated unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deductionStoreListView = null;
    target.etSearch = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
