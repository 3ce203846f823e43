/*
 * Supplies the same PreferentialPaymentToAuditView class as the pass-audit module, but with status
 * 0 and the to-audit title. Apart from the title, the status value is the only setting that
 * separates the two modules' views.
 */
package com.pririvel.seller.module.preferentialpayment;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.paymentdaysmanagement.PreferentialPaymentToAuditView;
import com.jalrator.textile.common.module.Module;

public class PreferentialPaymentToAuditModule extends Module {
    private PreferentialPaymentToAuditView preferentialPaymentToAuditView;

    @Override
    protected View createView(Context context) {

        preferentialPaymentToAuditView = new PreferentialPaymentToAuditView(context);
        preferentialPaymentToAuditView.setStatus(0);
        return preferentialPaymentToAuditView;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "待审核";
    }

}
