/*
 * A page that inflates its layout into itself, binds the embedded audit list with ButterKnife,
 * forwards a search keyword to that list, and refreshes the list in onPageShow.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class CommodityToAuditView extends LinearLayout implements Page {

    @BindView(R.id.commodity_to_audit_list)
    CommodityToAuditListView commodityToAuditList;

    public CommodityToAuditView(Context context) {
        this(context, null);
    }

    public CommodityToAuditView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The layout must contain commodity_to_audit_list, because binding that view is required and
     * happens right after inflation.
     */
    public CommodityToAuditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.commodity_to_audit_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Only stored; the new keyword is used at the next refresh, such as the one in onPageShow.
     */
    public void setKeyWord(String keyWord) {
        commodityToAuditList.setKeyWord(keyWord);
    }


    @Override
    public void onPageShow() {
        commodityToAuditList.refresh();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {

    }
}
