/*
 * Supplies a purchase-return tab for one store. It keeps the store id from the constructor and
 * gives it to a PurchaseAuditView before the view's first refresh.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.audit.PurchaseAuditView;
import com.jalrator.textile.common.module.Module;

public class PurchaseRefundModule extends Module {
    private PurchaseAuditView auditView;
    private String storeId;

    public PurchaseRefundModule(String storeId) {
        this.storeId = storeId;
    }

    @Override
    protected View createView(Context context) {
        auditView = new PurchaseAuditView(context);
        // Set before refresh so that the first load already uses this store id.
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
        return "采购退货";
    }
}
