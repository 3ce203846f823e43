/*
 * Binds the search box and result list of PreferentialPaymentSearchActivity, and sends back-button
 * clicks to its onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and throws on a second call.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.paymentdaysmanagement.PreferentialPaymentToAuditListView;

public class PreferentialPaymentSearchActivity_ViewBinding implements Unbinder {
  private PreferentialPaymentSearchActivity target;

  private View backView;

  public PreferentialPaymentSearchActivity_ViewBinding(
      final PreferentialPaymentSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", PreferentialPaymentToAuditListView.class);
    // The back button is bound for its click only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreferentialPaymentSearchActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchList = null;

    // Removes the listener, which captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
