/*
 * Supplies the fund-detail page: the MoneyDetailView built in createView is kept in a field and
 * refreshed on every onShow, which relies on createView having run first.
 */
package com.pririvel.seller.module.bill;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.bill.MoneyDetailView;

public class MoneyDetailModule extends com.jalrator.textile.common.module.Module {

    private MoneyDetailView moneyDetailView;

    @Override
    protected View createView(Context context) {
        moneyDetailView = new MoneyDetailView(context);
        return moneyDetailView;
    }

    @Override
    public void onShow() {
        super.onShow();

        moneyDetailView.refresh();
    }

    @Override
    public String getTitle() {
        return "资金明细";
    }

    @Override
    public int getType() {
        return 0;
    }

}
