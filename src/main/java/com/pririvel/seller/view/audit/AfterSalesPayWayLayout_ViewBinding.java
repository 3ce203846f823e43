/*
 * Binds AfterSalesPayWayLayout's fields to views found in the source view and wires both check
 * views to onViewClicked. unbind undoes both steps and can run only once. ButterKnife.bind in the
 * layout's initView creates it.
 */
package com.pririvel.seller.view.audit;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AfterSalesPayWayLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private AfterSalesPayWayLayout target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View viewCtOnlinePay;

  private View viewCtOfflinePay;

  public AfterSalesPayWayLayout_ViewBinding(final AfterSalesPayWayLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_online_pay, "field 'ctOnlinePay' and method 'onViewClicked'");
    target.ctOnlinePay = Utils.castView(view, R.id.ct_online_pay, "field 'ctOnlinePay'", CheckedTextView.class);
    viewCtOnlinePay = view;
    // ButterKnife's debouncing listener drops clicks that come too quickly after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOfflinePay = Utils.findRequiredViewAsType(source, R.id.tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_offline_pay, "field 'ctOfflinePay' and method 'onViewClicked'");
    target.ctOfflinePay = Utils.castView(view, R.id.ct_offline_pay, "field 'ctOfflinePay'", CheckedTextView.class);
    viewCtOfflinePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.viewSplit1 = Utils.findRequiredView(source, R.id.view_split1, "field 'viewSplit1'");
    target.viewSplit2 = Utils.findRequiredView(source, R.id.view_split2, "field 'viewSplit2'");
  }

  @Override
  public void unbind() {
    AfterSalesPayWayLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnlinePay = null;
    target.ctOnlinePay = null;
    target.tvOfflinePay = null;
    target.ctOfflinePay = null;
    target.tvTip = null;
    target.viewSplit1 = null;
    target.viewSplit2 = null;

    // Removing the listeners stops the views from calling back into the detached layout.
    viewCtOnlinePay.setOnClickListener(null);
    viewCtOnlinePay = null;
    viewCtOfflinePay.setOnClickListener(null);
    viewCtOfflinePay = null;
  }
}
