/*
 * Connects a ShowDetailsActivity to its inflated views by looking up sixteen views in source by
 * id. Each is stored in the matching activity field, with a type check where the field is a
 * TextView, ImageView or Button. No click listeners are set here, so the activity attaches its own
 * after binding. unbind releases every field again and refuses to run twice.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ShowDetailsActivity_ViewBinding implements Unbinder {
  private ShowDetailsActivity target;

  /**
   * Each lookup fails if its id is missing from source, so the layout must contain all sixteen
   * views; the three line views are stored as plain View without a cast.
   */
  public ShowDetailsActivity_ViewBinding(ShowDetailsActivity target, View source) {
    this.target = target;

    target.tvWithdrawalOrdername = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_ordername, "field 'tvWithdrawalOrdername'", TextView.class);
    target.tvWithdrawalOrder = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_order, "field 'tvWithdrawalOrder'", TextView.class);
    target.tvTradingHourname = Utils.findRequiredViewAsType(source, R.id.tv_trading_hourname, "field 'tvTradingHourname'", TextView.class);
    target.tvTradingHour = Utils.findRequiredViewAsType(source, R.id.tv_trading_hour, "field 'tvTradingHour'", TextView.class);
    target.lineBlueView1 = Utils.findRequiredView(source, R.id.line_blue_view1, "field 'lineBlueView1'");
    target.lineGrayView = Utils.findRequiredView(source, R.id.line_gray_view2, "field 'lineGrayView'");
    target.lineBlueView2 = Utils.findRequiredView(source, R.id.line_blue_view2, "field 'lineBlueView2'");
    target.imgToAudit = Utils.findRequiredViewAsType(source, R.id.img_to_audit, "field 'imgToAudit'", ImageView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeDispose = Utils.findRequiredViewAsType(source, R.id.tv_time_dispose, "field 'tvTimeDispose'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.butFinish = Utils.findRequiredViewAsType(source, R.id.but_finish, "field 'butFinish'", Button.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", TextView.class);
    target.tvBankAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_no, "field 'tvBankAccountNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowDetailsActivity target = this.target;
    // target is cleared before the fields, so a repeat call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null, so view code must not
    // run once the binding is released.
    target.tvWithdrawalOrdername = null;
    target.tvWithdrawalOrder = null;
    target.tvTradingHourname = null;
    target.tvTradingHour = null;
    target.lineBlueView1 = null;
    target.lineGrayView = null;
    target.lineBlueView2 = null;
    target.imgToAudit = null;
    target.tvTimeStart = null;
    target.tvTimeDispose = null;
    target.tvTimeEnd = null;
    target.butFinish = null;
    target.tvAccountTitle = null;
    target.tvBankName = null;
    target.tvBankAccountName = null;
    target.tvBankAccountNo = null;
  }
}
