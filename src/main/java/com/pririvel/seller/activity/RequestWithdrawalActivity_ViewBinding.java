/*
 * Looks up the withdrawal screen's seven views in a source view and stores them in the activity's
 * fields, then clears them again on unbind. Each lookup is required and typed, so a missing id or
 * a wrong widget class fails at construction, with the field name in the message.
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

public class RequestWithdrawalActivity_ViewBinding implements Unbinder {
  private RequestWithdrawalActivity target;

  /**
   * Keeps the target so that unbind later clears the same instance; source is the root view and
   * must contain every listed id.
   */
  public RequestWithdrawalActivity_ViewBinding(RequestWithdrawalActivity target, View source) {
    this.target = target;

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
    RequestWithdrawalActivity target = this.target;
    // The target reference also serves as the bound flag: a second unbind finds it null and throws
    // instead of clearing twice.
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
