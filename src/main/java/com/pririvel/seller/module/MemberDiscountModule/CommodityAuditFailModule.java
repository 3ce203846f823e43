/*
 * Wraps a CommodityAuditFailView as a Module. createView builds the view and keeps it, and the
 * MemberDiscountKeyWord calls search and setKeyWord are forwarded to that view. getType gives a
 * drawable resource id and getTitle gives the audit-failed label.
 */
package com.pririvel.seller.module.MemberDiscountModule;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.MemberDiscountView.CommodityAuditFailView;
import com.pririvel.seller.view.MemberDiscountView.MemberDiscountKeyWord;
import com.jalrator.textile.common.module.Module;

public class CommodityAuditFailModule extends Module implements MemberDiscountKeyWord {
    @Override
    public void search() {
        // commodityAuditFailView stays null until createView() runs, so calling search() before then does nothing.
        if (commodityAuditFailView != null) {
            commodityAuditFailView.onPageShow();
        }
    }

    /**
     * A keyword passed before createView has run is not stored anywhere, so it is lost. search()
     * itself passes no keyword, so the keyword has to reach the view here, after the view exists.
     */
    @Override
    public void setKeyWord(String keyWord) {
        if (commodityAuditFailView != null) {
            commodityAuditFailView.setKeyWord(keyWord);
        }
    }

    private CommodityAuditFailView commodityAuditFailView;
    @Override
    protected View createView(Context context) {
        commodityAuditFailView = new CommodityAuditFailView(context);
        return commodityAuditFailView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "审核失败";
    }
}
