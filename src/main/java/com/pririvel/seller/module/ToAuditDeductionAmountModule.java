/*
 * Supplies the pending-review tab for deduction amounts as a ToAuditDeductionAmountView.
 * createView calls refreshList on it so that its list starts loading before the view is returned.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.ToAuditDeductionAmountView;
import com.jalrator.textile.common.module.Module;

public class ToAuditDeductionAmountModule extends Module {

    private ToAuditDeductionAmountView amountView;

    @Override
    protected View createView(Context context) {
        amountView = new ToAuditDeductionAmountView(context);
        amountView.refreshList();
        return amountView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "待审核";
    }
}
