/*
 * Supplies a PreferentialPaymentToAuditView set up for the passed-audit list. createView builds
 * the view and sets status 1 before handing it back, so the view already has its status when the
 * caller first receives it.
 */
package com.pririvel.seller.module.preferentialpayment;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.paymentdaysmanagement.PreferentialPaymentToAuditView;
import com.jalrator.textile.common.module.Module;

public class PreferentialPaymentPassAuditModule extends Module {
    private PreferentialPaymentToAuditView preferentialPaymentToAuditView;

    @Override
    protected View createView(Context context) {
        preferentialPaymentToAuditView = new PreferentialPaymentToAuditView(context);
        preferentialPaymentToAuditView.setStatus(1);
        return preferentialPaymentToAuditView;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "审核通过";
    }

}
