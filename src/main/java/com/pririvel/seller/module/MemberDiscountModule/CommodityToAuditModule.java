/*
 * Wraps a CommodityToAuditView as a Module. createView stores the view, which search and
 * setKeyWord then forward to, and getType returns the same drawable id as the other
 * member-discount modules.
 */
package com.pririvel.seller.module.MemberDiscountModule;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.MemberDiscountView.CommodityToAuditView;
import com.pririvel.seller.view.MemberDiscountView.MemberDiscountKeyWord;
import com.jalrator.textile.common.module.Module;

public class CommodityToAuditModule extends Module implements MemberDiscountKeyWord {
    @Override
    public void search() {
        if (commodityToAuditView != null) {
            commodityToAuditView.onPageShow();
        }
    }

    @Override
    public void setKeyWord(String keyWord) {
        if (commodityToAuditView != null) {
            commodityToAuditView.setKeyWord(keyWord);
        }
    }

    /**
     * Reassigned on every createView call, so forwards reach the most recently created view. It is
     * null before the first call.
     */
    private CommodityToAuditView commodityToAuditView;
    @Override
    protected View createView(Context context) {
        commodityToAuditView = new CommodityToAuditView(context);
        return commodityToAuditView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "待审核";
    }
}
