/*
 * Connects ToAuditDeductionAmountView's annotated fields and click handler to the views in its
 * inflated layout, and is created when that view calls ButterKnife.bind. The constructor resolves
 * the two fields and attaches a debouncing listener to the select-all, batch reject and batch
 * confirm views, each forwarding to onViewClicked, which dispatches on the view id. unbind
 * reverses all of this and can run only once.
 */
package com.pririvel.seller.view.deduction;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ToAuditDeductionAmountView_ViewBinding implements Unbinder {
  private ToAuditDeductionAmountView target;

  /**
   * These view references are kept only so that unbind can detach their click listeners.
   */
  private View checkboxSelectAllView;

  private View batchRejectView;

  private View batchConfirmView;

  public ToAuditDeductionAmountView_ViewBinding(final ToAuditDeductionAmountView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.checkbox_select_all, "field 'checkboxSelectAll' and method 'onViewClicked'");
    target.checkboxSelectAll = Utils.castView(view, R.id.checkbox_select_all, "field 'checkboxSelectAll'", CheckedTextView.class);
    checkboxSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toAuditDeductionAmountListView = Utils.findRequiredViewAsType(source, R.id.to_audit_deduction_amount_list_view, "field 'toAuditDeductionAmountListView'", ToAuditDeductionAmountListView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_reject, "method 'onViewClicked'");
    batchRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_confirm, "method 'onViewClicked'");
    batchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToAuditDeductionAmountView target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxSelectAll = null;
    target.toAuditDeductionAmountListView = null;

    checkboxSelectAllView.setOnClickListener(null);
    checkboxSelectAllView = null;
    batchRejectView.setOnClickListener(null);
    batchRejectView = null;
    batchConfirmView.setOnClickListener(null);
    batchConfirmView = null;
  }
}
