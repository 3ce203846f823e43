/*
 * Connects the recharge screen's eight view fields to views found under a given root view, and
 * later detaches them. The constructor fills every field on the target at once. unbind clears them
 * and may run only once per binding.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class OfflineRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the same target. It becomes null after unbinding, which is
     * what the repeat-unbind check tests.
     */
    private OfflineRechargeActivity activity;

    public OfflineRechargeActivity_ViewBinding(OfflineRechargeActivity target, View source) {
        this.activity = target;
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted text names the field in the error raised when a required view is absent.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.butRecharge = Utils.findRequiredViewAsType(source, R.id.but_recharge, "field 'butRecharge'", Button.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tvRechargeCharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge_charge, "field 'tvRechargeCharge'", TextView.class);
        target.tvAmountActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid, "field 'tvAmountActuallyPaid'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineRechargeActivity target = this.activity;
        // A second call finds the reference already cleared and fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tvName = null;
        target.cardIcon = null;
        target.editMoney = null;
        target.butRecharge = null;
        target.webview = null;
        target.tvRechargeCharge = null;
        target.tvAmountActuallyPaid = null;
        target.tvHint = null;
    }
}
