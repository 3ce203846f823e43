/*
 * Binds an InOutStockView to its inflated layout. The constructor looks up the tool action
 * LinearLayout and stores it in the target's field. It then finds eleven required views and gives
 * each a debounced click listener that forwards to the target's single onViewClicked handler. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. Because
 * unbind clears the target reference first, it can run only once after construction; a second call
 * throws IllegalStateException.
 */
package com.pririvel.seller.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class InOutStockView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; once it is null, the bindings count as cleared.
   */
  private InOutStockView target;

  /**
   * The clickable views are stored here only so that unbind can remove the listeners set on them;
   * the target never sees these fields.
   */
  private View tvOutStockTitle;

  private View rlAiGenerateImageLayout;

  private View rlAiGenerateImageLibraryLayout;

  private View rlWholesaleBilling;

  private View rlLookOverBillOfDocument;

  private View rlQuickWarehouseLayout;

  private View rlLookInventoryLayout;

  private View rlAllotLayout;

  private View rlStockLayout;

  private View rlInventoryRecordLayout;

  private View rlAiIntegralRechargeLayout;

  public InOutStockView_ViewBinding(InOutStockView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // LinearLayout; the quoted string names the field in that error.
    target.llToolActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_tool_action_layout, "field 'llToolActionLayout'", LinearLayout.class);
    View view;
    // Each required lookup throws if the id is absent, so a layout missing any of these views
    // fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tv_out_stock_title, "method 'onViewClicked'");
    tvOutStockTitle = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, and it
    // passes the clicked view along so the target can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: every view routes to the one onViewClicked, which has to tell the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.rl_ai_generate_image_layout, "method 'onViewClicked'");
    rlAiGenerateImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ai_generate_image_library_layout, "method 'onViewClicked'");
    rlAiGenerateImageLibraryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wholesale_billing, "method 'onViewClicked'");
    rlWholesaleBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_over_bill_of_document, "method 'onViewClicked'");
    rlLookOverBillOfDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quick_warehouse_layout, "method 'onViewClicked'");
    rlQuickWarehouseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_inventory_layout, "method 'onViewClicked'");
    rlLookInventoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allot_layout, "method 'onViewClicked'");
    rlAllotLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_layout, "method 'onViewClicked'");
    rlStockLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inventory_record_layout, "method 'onViewClicked'");
    rlInventoryRecordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ai_integral_recharge_layout, "method 'onViewClicked'");
    rlAiIntegralRechargeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InOutStockView target = this.target;
    // This guard makes unbind non-repeatable: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    target.llToolActionLayout = null;

    // Removing the listeners drops the anonymous callbacks that capture target, so these views no
    // longer keep the target reachable.
    tvOutStockTitle.setOnClickListener(null);
    tvOutStockTitle = null;
    rlAiGenerateImageLayout.setOnClickListener(null);
    rlAiGenerateImageLayout = null;
    rlAiGenerateImageLibraryLayout.setOnClickListener(null);
    rlAiGenerateImageLibraryLayout = null;
    rlWholesaleBilling.setOnClickListener(null);
    rlWholesaleBilling = null;
    rlLookOverBillOfDocument.setOnClickListener(null);
    rlLookOverBillOfDocument = null;
    rlQuickWarehouseLayout.setOnClickListener(null);
    rlQuickWarehouseLayout = null;
    rlLookInventoryLayout.setOnClickListener(null);
    rlLookInventoryLayout = null;
    rlAllotLayout.setOnClickListener(null);
    rlAllotLayout = null;
    rlStockLayout.setOnClickListener(null);
    rlStockLayout = null;
    rlInventoryRecordLayout.setOnClickListener(null);
    rlInventoryRecordLayout = null;
    rlAiIntegralRechargeLayout.setOnClickListener(null);
    rlAiIntegralRechargeLayout = null;
  }
}
