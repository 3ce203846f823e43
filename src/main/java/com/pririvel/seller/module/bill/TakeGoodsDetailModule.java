/*
 * Supplies the offline-transaction detail page as a new TakeGoodsDetailView with a fixed title;
 * getType returns 0 rather than a drawable resource id.
 */
package com.pririvel.seller.module.bill;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.bill.TakeGoodsDetailView;

public class TakeGoodsDetailModule extends com.jalrator.textile.common.module.Module {
    @Override
    protected View createView(Context context) {
        return new TakeGoodsDetailView(context);
    }

    @Override
    public String getTitle() {
        return "线下交易明细";
    }

    @Override
    public int getType() {
        return 0;
    }
}
