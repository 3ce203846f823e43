/*
 * Wires the child views of a NewestBillView to its fields and later clears them, as a ButterKnife
 * Unbinder. The constructor looks up eighteen views under source by resource id and assigns each,
 * typed, to a field of target. unbind sets the same eighteen fields back to null. The constructor
 * needs a source that already holds the inflated layout, and unbind may run only once per binding.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class NewestBillView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; kept only so unbind can reach them, and set to null by
   * unbind so that a second call is refused.
   */
  private NewestBillView target;

  /**
   * Each lookup finds the view with the given id inside source and casts it to the requested
   * class. The quoted text names the field, so a missing or wrongly typed view is reported by
   * field name.
   */
  public NewestBillView_ViewBinding(NewestBillView target, View source) {
    this.target = target;

    target.tvOrderFlag = Utils.findRequiredViewAsType(source, R.id.tv_order_flag, "field 'tvOrderFlag'", TextView.class);
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.llFiltrateOrderFlag = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_order_flag, "field 'llFiltrateOrderFlag'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeMoeny = Utils.findRequiredViewAsType(source, R.id.tv_income_moeny, "field 'tvIncomeMoeny'", TextView.class);
    target.tvExpendMoeny = Utils.findRequiredViewAsType(source, R.id.tv_expend_moeny, "field 'tvExpendMoeny'", TextView.class);
    target.tvFiltrateType = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_type, "field 'tvFiltrateType'", TextView.class);
    target.ivFiltrateType = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_type, "field 'ivFiltrateType'", ImageView.class);
    target.ivOrderFlag = Utils.findRequiredViewAsType(source, R.id.iv_order_flag, "field 'ivOrderFlag'", ImageView.class);
    // This field is typed as the framework's ZViewPager, so the view under view_pager in the
    // layout must be of that class or the cast fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBalanceBill = Utils.findRequiredViewAsType(source, R.id.tv_balance_bill, "field 'tvBalanceBill'", TextView.class);
    target.tvOfflineBill = Utils.findRequiredViewAsType(source, R.id.tv_offline_bill, "field 'tvOfflineBill'", TextView.class);
    target.llFiltrateBillStatus = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_bill_status, "field 'llFiltrateBillStatus'", LinearLayout.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    target.ivBillStatus = Utils.findRequiredViewAsType(source, R.id.iv_bill_status, "field 'ivBillStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any repeated unbind hit the
    // exception instead of touching the views again.
    NewestBillView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line in this list.
    target.tvOrderFlag = null;
    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.llFiltrateOrderFlag = null;
    target.tvIncome = null;
    target.tvIncomeMoeny = null;
    target.tvExpendMoeny = null;
    target.tvFiltrateType = null;
    target.ivFiltrateType = null;
    target.ivOrderFlag = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvBalanceBill = null;
    target.tvOfflineBill = null;
    target.llFiltrateBillStatus = null;
    target.tvBillStatus = null;
    target.ivBillStatus = null;
  }
}
