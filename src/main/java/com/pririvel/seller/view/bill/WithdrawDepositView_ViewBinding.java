/*
 * Binds the fifteen child views of a WithdrawDepositView to its fields and clears them in unbind.
 * Twelve lookups are cast to TextView or ImageView, while the three line views are bound as plain
 * View. unbind nulls the same fifteen fields and refuses a second call.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class WithdrawDepositView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; null once unbind has run.
   */
  private WithdrawDepositView target;

  public WithdrawDepositView_ViewBinding(WithdrawDepositView target, View source) {
    this.target = target;

    // These assignments run inside ButterKnife.bind in the WithdrawDepositView constructor, before
    // that constructor reads tvJudge and tvJudgeTime for its defaults.
    target.wdCapitalStateName = Utils.findRequiredViewAsType(source, R.id.wd_capital_state_name, "field 'wdCapitalStateName'", TextView.class);
    target.wdOrderSN = Utils.findRequiredViewAsType(source, R.id.wd_order_sn, "field 'wdOrderSN'", TextView.class);
    target.wdCreateTime = Utils.findRequiredViewAsType(source, R.id.wd_create_time, "field 'wdCreateTime'", TextView.class);
    target.wdSource = Utils.findRequiredViewAsType(source, R.id.wd_source, "field 'wdSource'", TextView.class);
    target.wdAccountTypeName = Utils.findRequiredViewAsType(source, R.id.wd_account_type_name, "field 'wdAccountTypeName'", TextView.class);
    target.imgToAudit = Utils.findRequiredViewAsType(source, R.id.img_to_audit, "field 'imgToAudit'", ImageView.class);
    target.imgJudge = Utils.findRequiredViewAsType(source, R.id.img_judge, "field 'imgJudge'", ImageView.class);
    // The line views need no cast because their fields are declared as View, so findRequiredView's
    // result is assigned directly.
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.lineView4 = Utils.findRequiredView(source, R.id.line_view4, "field 'lineView4'");
    target.tvToAudit = Utils.findRequiredViewAsType(source, R.id.tv_to_audit, "field 'tvToAudit'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tvSucceedTime = Utils.findRequiredViewAsType(source, R.id.tv_succeed_time, "field 'tvSucceedTime'", TextView.class);
    target.tvToAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_to_audit_time, "field 'tvToAuditTime'", TextView.class);
    target.tvJudgeTime = Utils.findRequiredViewAsType(source, R.id.tv_judge_time, "field 'tvJudgeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.wdCapitalStateName = null;
    target.wdOrderSN = null;
    target.wdCreateTime = null;
    target.wdSource = null;
    target.wdAccountTypeName = null;
    target.imgToAudit = null;
    target.imgJudge = null;
    // Each field set in the constructor has a matching null here, so adding a bound view means
    // adding a line to both lists.
    target.lineView2 = null;
    target.lineView3 = null;
    target.lineView4 = null;
    target.tvToAudit = null;
    target.tvJudge = null;
    target.tvSucceedTime = null;
    target.tvToAuditTime = null;
    target.tvJudgeTime = null;
  }
}
