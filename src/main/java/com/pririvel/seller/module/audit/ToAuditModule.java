/*
 * Supplies a ToAuditView as a Module with the to-audit title and type 0. createView builds a new
 * view on each call and stores the latest one in toAuditView.
 */
package com.pririvel.seller.module.audit;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.paymentdaysmanagement.ToAuditView;
import com.jalrator.textile.common.module.Module;

public class ToAuditModule extends Module {
    private ToAuditView toAuditView;

    @Override
    protected View createView(Context context) {
        toAuditView = new ToAuditView(context);
        return toAuditView;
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
