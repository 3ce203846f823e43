/*
 * Binds seven TextView fields of a TransferRechargeActivity to the views with matching ids under a
 * root view, and clears them again. The constructor fills the fields and unbind sets them to null.
 * unbind may run only once, because a second call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class TransferRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private TransferRechargeActivity target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view is not a TextView, so
   * the layout must contain all seven ids.
   */
  public TransferRechargeActivity_ViewBinding(TransferRechargeActivity target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvReceivingBank = Utils.findRequiredViewAsType(source, R.id.tv_receiving_bank, "field 'tvReceivingBank'", TextView.class);
    target.tvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'tvReceivingName'", TextView.class);
    target.copyReceivingName = Utils.findRequiredViewAsType(source, R.id.copy_receiving_name, "field 'copyReceivingName'", TextView.class);
    target.tvReceivingMark = Utils.findRequiredViewAsType(source, R.id.tv_receiving_mark, "field 'tvReceivingMark'", TextView.class);
    target.copyReceivingMark = Utils.findRequiredViewAsType(source, R.id.copy_receiving_mark, "field 'copyReceivingMark'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.tvBankName = null;
    target.tvBankNo = null;
    target.tvReceivingBank = null;
    target.tvReceivingName = null;
    target.copyReceivingName = null;
    target.tvReceivingMark = null;
    target.copyReceivingMark = null;
  }
}
