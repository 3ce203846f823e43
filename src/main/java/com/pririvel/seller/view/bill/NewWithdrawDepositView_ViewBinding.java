/*
 * Assigns every annotated field of NewWithdrawDepositView to its view and clears those fields
 * again. The constructor looks up all 24 ids under the source view and writes them straight into
 * the target's package-private fields, which is why this class sits in the same package. unbind
 * nulls the same 24 fields and works only once per instance. ButterKnife.bind(view) finds this
 * class from the target's class name plus the _ViewBinding suffix and passes the view as both
 * target and source.
 */
package com.pririvel.seller.view.bill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class NewWithdrawDepositView_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks this binding as already cleared.
     */
    private NewWithdrawDepositView target;

    /**
     * source is the view searched for each id. Because NewWithdrawDepositView binds against
     * itself, every id below must exist in the layout it inflated just before binding.
     */
    public NewWithdrawDepositView_ViewBinding(NewWithdrawDepositView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the requested class, and the message includes the quoted field description. A
        // layout change that drops or retypes one of these views therefore fails at construction
        // rather than later in bind.
        target.tvWithdrawOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_order_no, "field 'tvWithdrawOrderNo'", TextView.class);
        target.tvTradingHour = Utils.findRequiredViewAsType(source, R.id.tv_trading_hour, "field 'tvTradingHour'", TextView.class);
        target.ivWithdrawInHandSelectPoint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_in_hand_select_point, "field 'ivWithdrawInHandSelectPoint'", ImageView.class);
        target.ivWithdrawInHandUnselectPoint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_in_hand_unselect_point, "field 'ivWithdrawInHandUnselectPoint'", ImageView.class);
        // The two line fields are declared as plain View, so findRequiredView only checks that the
        // id exists and no cast is made. This field reads id line_gray_view2 despite its shorter
        // name.
        target.lineGrayView = Utils.findRequiredView(source, R.id.line_gray_view2, "field 'lineGrayView'");
        target.ivWithdrawEndSelectPoint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_end_select_point, "field 'ivWithdrawEndSelectPoint'", ImageView.class);
        target.ivWithdrawEndUnselectPoint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_end_unselect_point, "field 'ivWithdrawEndUnselectPoint'", ImageView.class);
        target.tvWithdrawStartStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_start_status, "field 'tvWithdrawStartStatus'", TextView.class);
        target.tvWithdrawInHandStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_in_hand_status, "field 'tvWithdrawInHandStatus'", TextView.class);
        target.tvWithdrawInHandTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_in_hand_tip, "field 'tvWithdrawInHandTip'", TextView.class);
        target.tvWithdrawEndStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_end_status, "field 'tvWithdrawEndStatus'", TextView.class);
        target.tvWithdrawTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time_start, "field 'tvWithdrawTimeStart'", TextView.class);
        target.tvWithdrawTimeInHand = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time_in_hand, "field 'tvWithdrawTimeInHand'", TextView.class);
        target.tvWithdrawTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time_end, "field 'tvWithdrawTimeEnd'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'tvBankAccountName'", TextView.class);
        target.tvBankAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_no, "field 'tvBankAccountNo'", TextView.class);
        target.tvWithdrawOrderNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_order_no_title, "field 'tvWithdrawOrderNoTitle'", TextView.class);
        target.tvTradingTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_trading_time_title, "field 'tvTradingTimeTitle'", TextView.class);
        target.ivWithdrawStartSelectPoint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_start_select_point, "field 'ivWithdrawStartSelectPoint'", ImageView.class);
        target.lineBlueView1 = Utils.findRequiredView(source, R.id.line_blue_view1, "field 'lineBlueView1'");
        target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
        target.tvWithdrawEndTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_end_tip, "field 'tvWithdrawEndTip'", TextView.class);
        // butFinish is the only Button lookup; it must stay a Button in the layout, because bind
        // sets its visibility and click listener.
        target.butFinish = Utils.findRequiredViewAsType(source, R.id.but_finish, "field 'butFinish'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field before clearing makes a second
        // unbind throw, instead of writing to the view again.
        NewWithdrawDepositView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 24 fields the constructor assigned. After this,
        // NewWithdrawDepositView.bind would throw NullPointerException on the first view it
        // touches, so unbind belongs after the view's last use.
        target.tvWithdrawOrderNo = null;
        target.tvTradingHour = null;
        target.ivWithdrawInHandSelectPoint = null;
        target.ivWithdrawInHandUnselectPoint = null;
        target.lineGrayView = null;
        target.ivWithdrawEndSelectPoint = null;
        target.ivWithdrawEndUnselectPoint = null;
        target.tvWithdrawStartStatus = null;
        target.tvWithdrawInHandStatus = null;
        target.tvWithdrawInHandTip = null;
        target.tvWithdrawEndStatus = null;
        target.tvWithdrawTimeStart = null;
        target.tvWithdrawTimeInHand = null;
        target.tvWithdrawTimeEnd = null;
        target.tvBankName = null;
        target.tvBankAccountName = null;
        target.tvBankAccountNo = null;
        target.tvWithdrawOrderNoTitle = null;
        target.tvTradingTimeTitle = null;
        target.ivWithdrawStartSelectPoint = null;
        target.lineBlueView1 = null;
        target.tvAccountTitle = null;
        target.tvWithdrawEndTip = null;
        target.butFinish = null;
    }
}
