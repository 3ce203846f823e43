/*
 * Connects fields of PurchaseRefundAuditDetailActivity to views in its layout, routes clicks from
 * five views to its onViewClicked, and undoes both in unbind. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the target. The clickable
 * views are also kept here so unbind can clear their listeners. unbind may run only once, and it
 * leaves the activity's bound fields null.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.PurchaseRefundAuditDetailListView;

public class PurchaseRefundAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PurchaseRefundAuditDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four fields
   * below.
   */
  private View checkboxSelectAllGoodsView;

  private View ivSearchView;

  private View ivBackView;

  private View tvBatchRejectView;

  private View tvBatchConfirmView;

  public PurchaseRefundAuditDetailActivity_ViewBinding(final PurchaseRefundAuditDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails at once if the id is absent from source or the view has another type. So a
    // layout change that drops or retypes one of these views breaks the screen at bind time, not
    // later.
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mPurchaseRefundAuditDetailListView = Utils.findRequiredViewAsType(source, R.id.purchase_refund_audit_detail_list_view, "field 'mPurchaseRefundAuditDetailListView'", PurchaseRefundAuditDetailListView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
    target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", CheckedTextView.class);
    checkboxSelectAllGoodsView = view;
    // Clicks pass through a debouncing listener to the single onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_reject, "method 'onViewClicked'");
    tvBatchRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_confirm, "method 'onViewClicked'");
    tvBatchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseRefundAuditDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchType = null;
    target.etSearch = null;
    target.mPurchaseRefundAuditDetailListView = null;
    target.tvAmount = null;
    target.checkboxSelectAllGoods = null;
    target.llSearch = null;
    target.ivSearch = null;
    target.tvTitle = null;

    // Removing each listener drops that view's reference to the activity, so a view that outlives
    // the activity does not keep it reachable.
    checkboxSelectAllGoodsView.setOnClickListener(null);
    checkboxSelectAllGoodsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBatchRejectView.setOnClickListener(null);
    tvBatchRejectView = null;
    tvBatchConfirmView.setOnClickListener(null);
    tvBatchConfirmView = null;
  }
}
