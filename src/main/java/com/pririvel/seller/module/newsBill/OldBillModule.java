/*
 * Supplies the old-system bill page backed by a BillView created in createView; no show or hide
 * hook is overridden, so the page runs no refresh of its own.
 */
package com.pririvel.seller.module.newsBill;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.bill.BillView;

public class OldBillModule extends com.jalrator.textile.common.module.Module {

    private BillView billView;

    @Override
    protected View createView(Context context) {
        billView = new BillView(context);
        return billView;
    }

    @Override
    public String getTitle() {
        return "老系统账单";
    }

    @Override
    public int getType() {
        return 0;
    }
}
