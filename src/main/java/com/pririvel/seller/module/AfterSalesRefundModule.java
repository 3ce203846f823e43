/*
 * Supplies a tab page for one store, built as an AfterSalesAuditView: the constructor keeps the
 * store id, and createView gives it to the view before the first refresh.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.AfterSalesAuditView;
import com.jalrator.textile.common.module.Module;

public class AfterSalesRefundModule extends Module {
    private AfterSalesAuditView auditView;
    private String storeId;

    public AfterSalesRefundModule(String storeId) {
        super();
        this.storeId = storeId;
    }

    @Override
    protected View createView(Context context) {
        auditView = new AfterSalesAuditView(context);
        // The store id is set before refresh so that the first load already uses it.
        auditView.setStoreId(storeId);
        auditView.refresh();
        return auditView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "售后退货";
    }
}
