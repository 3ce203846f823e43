/*
 * Supplies the bill tab: createView builds a BillsView and keeps it, and each onShow asks it to
 * refresh its modules, so createView must have run before onShow or the field is still null.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.bill.BillsView;

public class BillModule extends com.jalrator.textile.common.module.Module {

    private BillsView billsView;

    @Override
    protected View createView(Context context) {
        billsView = new BillsView(context);
        return billsView;
    }

    @Override
    public void onShow() {
        super.onShow();

        billsView.refreshModules();
    }

    @Override
    public String getTitle() {
        return "账单";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_bill;
    }
}
