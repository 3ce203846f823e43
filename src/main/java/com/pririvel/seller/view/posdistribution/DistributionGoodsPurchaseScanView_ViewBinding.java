/*
 * Binds a DistributionGoodsPurchaseScanView to the views of its layout. The constructor looks up
 * each required child of the source view by id, casts it to the field's type and stores it on the
 * target. For nine action views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and it keeps those views so unbind can remove the listeners later. unbind
 * nulls every bound field and listener, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionGoodsPurchaseScanView_ViewBinding implements Unbinder {
  /**
   * The object being bound; it stays set until unbind, and a null value marks the bindings as
   * already cleared.
   */
  private DistributionGoodsPurchaseScanView target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can detach its listener even
   * after the target's own fields are nulled.
   */
  private View selectorAllButtonView;

  private View tvUndercarriageView;

  private View tvOffStockView;

  private View tvCancelErrorView;

  private View tvCancelDistributionView;

  private View tvDistributionView;

  private View tvSureCancelOrderView;

  private View tvPrintView;

  private View tvPrintPackNoView;

  public DistributionGoodsPurchaseScanView_ViewBinding(DistributionGoodsPurchaseScanView target,
      View source) {
    this.target = target;

    // The lookup fails with a message built from the description string when the id is missing or
    // the view has the wrong type, so a layout change surfaces here at bind time.
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    View view;
    // The local view is reused for each clickable control; its description names both the field
    // and the click method because the same view serves both.
    view = Utils.findRequiredView(source, R.id.selector_all_button, "field 'selectorAllButton' and method 'onViewClicked'");
    target.selectorAllButton = Utils.castView(view, R.id.selector_all_button, "field 'selectorAllButton'", CheckedTextView.class);
    selectorAllButtonView = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler below calls this same method with the clicked view, so the view
        // passed in is how the target can tell the buttons apart.
        target.onViewClicked(v);
      }
    });
    // This text view gets no listener, so only the target field holds it and no extra field is
    // kept here.
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_undercarriage, "field 'tvUndercarriage' and method 'onViewClicked'");
    target.tvUndercarriage = Utils.castView(view, R.id.tv_undercarriage, "field 'tvUndercarriage'", TextView.class);
    tvUndercarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_stock, "field 'tvOffStock' and method 'onViewClicked'");
    target.tvOffStock = Utils.castView(view, R.id.tv_off_stock, "field 'tvOffStock'", TextView.class);
    tvOffStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_error, "field 'tvCancelError' and method 'onViewClicked'");
    target.tvCancelError = Utils.castView(view, R.id.tv_cancel_error, "field 'tvCancelError'", TextView.class);
    tvCancelErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_distribution, "field 'tvCancelDistribution' and method 'onViewClicked'");
    target.tvCancelDistribution = Utils.castView(view, R.id.tv_cancel_distribution, "field 'tvCancelDistribution'", TextView.class);
    tvCancelDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution' and method 'onViewClicked'");
    target.tvDistribution = Utils.castView(view, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    tvDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_cancel_order, "field 'tvSureCancelOrder' and method 'onViewClicked'");
    target.tvSureCancelOrder = Utils.castView(view, R.id.tv_sure_cancel_order, "field 'tvSureCancelOrder'", TextView.class);
    tvSureCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_pack_no, "field 'tvPrintPackNo' and method 'onViewClicked'");
    target.tvPrintPackNo = Utils.castView(view, R.id.tv_print_pack_no, "field 'tvPrintPackNo'", TextView.class);
    tvPrintPackNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last six views only show titles, totals and counts; none of them takes clicks, so they
    // need no cleanup beyond nulling the field.
    target.tvSumPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_price_title, "field 'tvSumPriceTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOutStockNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_num_title, "field 'tvOutStockNumTitle'", TextView.class);
    target.tvOutStockNum = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_num, "field 'tvOutStockNum'", TextView.class);
    target.tvDownNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_down_num_title, "field 'tvDownNumTitle'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributionGoodsPurchaseScanView target = this.target;
    // Checking for null first makes a repeated unbind fail loudly instead of reaching the listener
    // fields below, which were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the cleanup means any later unbind call sees the
    // cleared state at once.
    this.target = null;

    // Nulling the target's view fields lets the view tree be collected even if the target object
    // itself lives on.
    target.zRecyclerView = null;
    target.selectorAllButton = null;
    target.tvIsallCheck = null;
    target.tvUndercarriage = null;
    target.tvOffStock = null;
    target.tvCancelError = null;
    target.tvCancelDistribution = null;
    target.tvDistribution = null;
    target.tvSureCancelOrder = null;
    target.tvPrint = null;
    target.tvPrintPackNo = null;
    target.tvSumPriceTitle = null;
    target.tvTotalAmount = null;
    target.tvOutStockNumTitle = null;
    target.tvOutStockNum = null;
    target.tvDownNumTitle = null;
    target.tvDownNum = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the target; the stored view is then released too.
    selectorAllButtonView.setOnClickListener(null);
    selectorAllButtonView = null;
    tvUndercarriageView.setOnClickListener(null);
    tvUndercarriageView = null;
    tvOffStockView.setOnClickListener(null);
    tvOffStockView = null;
    tvCancelErrorView.setOnClickListener(null);
    tvCancelErrorView = null;
    tvCancelDistributionView.setOnClickListener(null);
    tvCancelDistributionView = null;
    tvDistributionView.setOnClickListener(null);
    tvDistributionView = null;
    tvSureCancelOrderView.setOnClickListener(null);
    tvSureCancelOrderView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    // After this pair of steps the binding holds no views and no target, leaving nothing for a
    // later call to clean up.
    tvPrintPackNoView.setOnClickListener(null);
    tvPrintPackNoView = null;
  }
}
