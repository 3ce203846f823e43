/*
 * Connects the withdrawal screen's seven view fields to views found under a root view, and later
 * clears them. The constructor looks up each id under source, checks the view's class and assigns
 * it to the matching field on target. unbind nulls the same fields and drops target, so it can
 * succeed only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.image.ZImageView;

public class MultiRequestWithdrawalActivity_ViewBinding implements Unbinder {
  private MultiRequestWithdrawalActivity target;

  public MultiRequestWithdrawalActivity_ViewBinding(MultiRequestWithdrawalActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted field name goes into that error message.
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    target.tvCanwithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_canwithdraw_money, "field 'tvCanwithdrawMoney'", TextView.class);
    target.tvLeastMoney = Utils.findRequiredViewAsType(source, R.id.tv_least_money, "field 'tvLeastMoney'", TextView.class);
    target.btnRequestWithdrawal = Utils.findRequiredViewAsType(source, R.id.btn_request_withdrawal, "field 'btnRequestWithdrawal'", Button.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ZImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiRequestWithdrawalActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.tvAllWithdraw = null;
    target.tvCanwithdrawMoney = null;
    target.tvLeastMoney = null;
    target.btnRequestWithdrawal = null;
    target.cardIcon = null;
    target.tvBankName = null;
  }
}
