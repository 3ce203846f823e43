/*
 * Supplies the withdrawal detail page as a new WithDrawDetailView with a fixed title, keeping no
 * reference to the view and overriding no show or hide hook.
 */
package com.pririvel.seller.module.bill;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.bill.WithDrawDetailView;

public class WithDrawDetailModule extends com.jalrator.textile.common.module.Module {
    @Override
    protected View createView(Context context) {
        return new WithDrawDetailView(context);
    }

    @Override
    public String getTitle() {
        return "提现明细";
    }

    @Override
    public int getType() {
        return 0;
    }
}
