/*
 * Binds the widgets of a DistributionGoodsUniqueCodeScanView to its fields by resource id, and
 * routes clicks on eight of them to the target's single onViewClicked handler. The constructor
 * does all lookups and wiring in one pass over the given source view. unbind reverses it by
 * clearing the target's fields and detaching every listener it added. The two calls pair
 * one-to-one: unbind must follow the constructor and may run only once.
 */
package com.pririvel.seller.view.posdistribution.uniquecodescanview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionGoodsUniqueCodeScanView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private DistributionGoodsUniqueCodeScanView target;

  /**
   * The clickable views are also kept here, apart from the target's fields, so that unbind can
   * still reach them to remove their listeners.
   */
  private View selectorAllView;

  private View undercarriageView;

  private View offStockView;

  private View cancelErrorView;

  private View cancelDistributionView;

  private View distributionView;

  private View sureCancelOrderView;

  private View printView;

  public DistributionGoodsUniqueCodeScanView_ViewBinding(DistributionGoodsUniqueCodeScanView target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent from
    // the source or the view has the wrong type, so a layout change fails here at bind time.
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    // Reused for each clickable view in turn, holding the uncast View until it is both stored in
    // its field and cast for the target.
    View view;
    // Lookup and cast are split so the raw View can be stored in selectorAllView for unbind, while
    // the target gets the CheckedTextView.
    view = Utils.findRequiredView(source, R.id.selector_all_button, "field 'selectorAllButton' and method 'onViewClicked'");
    target.selectorAllButton = Utils.castView(view, R.id.selector_all_button, "field 'selectorAllButton'", CheckedTextView.class);
    selectorAllView = view;
    // DebouncingOnClickListener lets only one click through until the main thread clears its
    // shared flag, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method, so the target has to tell them apart by the
        // id of the view it is passed.
        target.onViewClicked(v);
      }
    });
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_undercarriage, "field 'tvUndercarriage' and method 'onViewClicked'");
    target.tvUndercarriage = Utils.castView(view, R.id.tv_undercarriage, "field 'tvUndercarriage'", TextView.class);
    undercarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_stock, "field 'tvOffStock' and method 'onViewClicked'");
    target.tvOffStock = Utils.castView(view, R.id.tv_off_stock, "field 'tvOffStock'", TextView.class);
    offStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_error, "field 'tvCancelError' and method 'onViewClicked'");
    target.tvCancelError = Utils.castView(view, R.id.tv_cancel_error, "field 'tvCancelError'", TextView.class);
    cancelErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_distribution, "field 'tvCancelDistribution' and method 'onViewClicked'");
    target.tvCancelDistribution = Utils.castView(view, R.id.tv_cancel_distribution, "field 'tvCancelDistribution'", TextView.class);
    cancelDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution' and method 'onViewClicked'");
    target.tvDistribution = Utils.castView(view, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_cancel_order, "field 'tvSureCancelOrder' and method 'onViewClicked'");
    target.tvSureCancelOrder = Utils.castView(view, R.id.tv_sure_cancel_order, "field 'tvSureCancelOrder'", TextView.class);
    sureCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: they get no listener, so nothing but the target field is
    // stored.
    target.tvSumPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_price_title, "field 'tvSumPriceTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOutStockNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_num_title, "field 'tvOutStockNumTitle'", TextView.class);
    target.tvOutStockNum = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_num, "field 'tvOutStockNum'", TextView.class);
    target.tvDownNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_down_num_title, "field 'tvDownNumTitle'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the target's fields can still be nulled
    // after the cleared state is recorded.
    DistributionGoodsUniqueCodeScanView target = this.target;
    // A second unbind lands here and throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvSumPriceTitle = null;
    target.tvTotalAmount = null;
    target.tvOutStockNumTitle = null;
    target.tvOutStockNum = null;
    target.tvDownNumTitle = null;
    target.tvDownNum = null;

    // Each anonymous listener holds the target, so detaching them keeps the views from keeping the
    // target reachable after unbind.
    selectorAllView.setOnClickListener(null);
    selectorAllView = null;
    undercarriageView.setOnClickListener(null);
    undercarriageView = null;
    offStockView.setOnClickListener(null);
    offStockView = null;
    cancelErrorView.setOnClickListener(null);
    cancelErrorView = null;
    cancelDistributionView.setOnClickListener(null);
    cancelDistributionView = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    sureCancelOrderView.setOnClickListener(null);
    sureCancelOrderView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
