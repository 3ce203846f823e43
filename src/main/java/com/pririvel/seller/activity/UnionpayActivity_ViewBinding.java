/*
 * Wires the views of a UnionpayActivity, found under a root view, into its fields, and clears them
 * again on unbind. The constructor must run before any of those fields are read, and unbind may
 * run only once per binding.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UnionpayActivity_ViewBinding implements Unbinder {
  private UnionpayActivity target;

  /**
   * Each lookup throws if the id is absent under source or the view found has another type, and
   * the quoted field name goes into that message.
   */
  public UnionpayActivity_ViewBinding(UnionpayActivity target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRechargeCharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge_charge, "field 'tvRechargeCharge'", TextView.class);
    target.tvAmountActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid, "field 'tvAmountActuallyPaid'", TextView.class);
    target.butRecharge = Utils.findRequiredViewAsType(source, R.id.but_recharge, "field 'butRecharge'", Button.class);
  }

  @Override
  public void unbind() {
    UnionpayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields means a second unbind call fails at the check
    // above instead of running twice.
    this.target = null;

    target.icon = null;
    target.tvName = null;
    target.tvRate = null;
    target.editMoney = null;
    target.tvHint = null;
    target.tvRechargeCharge = null;
    target.tvAmountActuallyPaid = null;
    target.butRecharge = null;
  }
}
