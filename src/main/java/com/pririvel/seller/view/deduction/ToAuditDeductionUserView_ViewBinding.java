/*
 * Connects ToAuditDeductionUserView's annotated fields and click method to the views of its
 * inflated layout, and undoes this on unbind. The constructor looks up each required view, which
 * fails if an id is missing. It assigns the checkbox and list fields and routes clicks on the
 * select-all checkbox and both batch buttons to onViewClicked. The three clickable views are kept
 * so unbind can remove their listeners.
 */
package com.pririvel.seller.view.deduction;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ToAuditDeductionUserView_ViewBinding implements Unbinder {
  private ToAuditDeductionUserView target;

  private View viewSelectAll;

  private View viewBatchReject;

  private View viewBatchConfirm;

  public ToAuditDeductionUserView_ViewBinding(final ToAuditDeductionUserView target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.checkbox_select_all, "field 'checkboxSelectAll' and method 'onViewClicked'");
    target.checkboxSelectAll = Utils.castView(view, R.id.checkbox_select_all, "field 'checkboxSelectAll'", CheckedTextView.class);
    viewSelectAll = view;
    // A debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toAuditDeductionAmountListView = Utils.findRequiredViewAsType(source, R.id.to_audit_deduction_amount_list_view, "field 'toAuditDeductionAmountListView'", ToAuditDeductionUseListView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_reject, "method 'onViewClicked'");
    viewBatchReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_confirm, "method 'onViewClicked'");
    viewBatchConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToAuditDeductionUserView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSelectAll = null;
    target.toAuditDeductionAmountListView = null;

    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBatchReject.setOnClickListener(null);
    viewBatchReject = null;
    viewBatchConfirm.setOnClickListener(null);
    viewBatchConfirm = null;
  }
}
