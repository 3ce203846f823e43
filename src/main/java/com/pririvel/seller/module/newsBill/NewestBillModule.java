/*
 * Supplies the new-system bill page: createView keeps the NewestBillView, and both onShow and
 * onHide call its refreshData, so its data is reloaded on each show and again on each hide.
 */
package com.pririvel.seller.module.newsBill;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.bill.NewestBillView;

public class NewestBillModule extends com.jalrator.textile.common.module.Module {

    private NewestBillView newestBillView;

    @Override
    protected View createView(Context context) {
        newestBillView = new NewestBillView(context);
        return newestBillView;
    }

    @Override
    public void onHide() {
        super.onHide();
        newestBillView.refreshData();
    }

    @Override
    public void onShow() {
        super.onShow();
        newestBillView.refreshData();
    }

    @Override
    public String getTitle() {
        return "新系统账单";
    }

    @Override
    public int getType() {
        return 0;
    }
}
