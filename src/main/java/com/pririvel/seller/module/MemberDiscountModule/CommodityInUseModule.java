/*
 * Wraps a CommodityInUseView as a Module and keeps it so that search and setKeyWord can forward to
 * it. getTitle gives the in-use label and getType gives the shared selector_tab_cg drawable id.
 */
package com.pririvel.seller.module.MemberDiscountModule;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.MemberDiscountView.CommodityInUseView;
import com.pririvel.seller.view.MemberDiscountView.MemberDiscountKeyWord;
import com.jalrator.textile.common.module.Module;

public class CommodityInUseModule extends Module implements MemberDiscountKeyWord {
    /**
     * Only triggers the view's onPageShow. Before createView the field is null and the call is
     * skipped.
     */
    @Override
    public void search() {
        if (commodityInUseView != null) {
            commodityInUseView.onPageShow();
        }
    }

    @Override
    public void setKeyWord(String keyWord) {
        if (commodityInUseView != null) {
            commodityInUseView.setKeyWord(keyWord);
        }
    }
    private CommodityInUseView commodityInUseView;
    @Override
    protected View createView(Context context) {
        commodityInUseView = new CommodityInUseView(context);
        return commodityInUseView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "使用中";
    }
}
