/*
 * Wraps the refused-application list as a page in a view pager: the constructor inflates a layout
 * and binds the list field through ButterKnife, and every time the page is shown the list
 * refreshes. setKeyWord forwards the key word to the list, so a key word set before the page is
 * shown applies to that refresh.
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

public class CommodityAuditFailView extends LinearLayout implements Page {
    public CommodityAuditFailView(Context context) {
        this(context, null);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        // Refreshes on every show, so switching back to this page always reloads from page 1.
        commodityAuditFailList.refresh();
    }

    @Override
    public void onPageHide() {
    }


    public CommodityAuditFailView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CommodityAuditFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.commodity_audit_fail_view, this, true);
        // Binding must follow inflation, because the bound list view only exists once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }

    @BindView(R.id.commodity_audit_fail_list)
    CommodityAuditFailListView commodityAuditFailList;

    public void setKeyWord(String keyWord) {
        commodityAuditFailList.setKeyWord(keyWord);
    }
}
