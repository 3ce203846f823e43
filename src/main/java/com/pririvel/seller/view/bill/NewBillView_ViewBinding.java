/*
 * Butter Knife binder for NewBillView. The constructor looks up required views in the source view
 * by id and assigns them to the target's fields. It wires the screen, select-time and
 * history-order views to target.onViewClicked through debouncing click listeners. unbind clears
 * those fields and listeners, and it can run only once per binder.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class NewBillView_ViewBinding implements Unbinder {
  private NewBillView target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View screenView;

  private View selectTimeView;

  private View historyOrderView;

  public NewBillView_ViewBinding(final NewBillView target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // is not a NewBillViewList2.
    target.newBillViewList = Utils.findRequiredViewAsType(source, R.id.newBillViewList, "field 'newBillViewList'", NewBillViewList2.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", CheckBox.class);
    screenView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = Utils.castView(view, R.id.select_time, "field 'selectTime'", CheckBox.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIncomeNew = Utils.findRequiredViewAsType(source, R.id.tv_income_new, "field 'tvIncomeNew'", TextView.class);
    target.tvExpendNew = Utils.findRequiredViewAsType(source, R.id.tv_expend_new, "field 'tvExpendNew'", TextView.class);
    target.tvCapitalTip = Utils.findRequiredViewAsType(source, R.id.tv_capital_tip, "field 'tvCapitalTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    historyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewBillView target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newBillViewList = null;
    target.screen = null;
    target.selectTime = null;
    target.tvIncomeNew = null;
    target.tvExpendNew = null;
    target.tvCapitalTip = null;
    target.tvHistoryOrder = null;

    // Removing the listeners drops the clicked views' references to the listeners, which capture
    // the target.
    screenView.setOnClickListener(null);
    screenView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    historyOrderView.setOnClickListener(null);
    historyOrderView = null;
  }
}
