/*
 * Wraps a CommodityInUseListView as a pager page. The constructor inflates its layout and binds
 * the list field, onPageShow reloads the list each time the page becomes visible, and setKeyWord
 * forwards the search term, which takes effect at the next reload.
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

public class CommodityInUseView extends LinearLayout implements Page {

    @BindView(R.id.commodity_in_use_list)
    CommodityInUseListView commodityInUseList;
    public CommodityInUseView(Context context) {
        this(context, null);
    }

    public CommodityInUseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommodityInUseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.commodity_in_use_view, this, true);
        // Binding must follow the inflate, since it looks up the list among the children just
        // added to this layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        commodityInUseList.refresh();
    }

    @Override
    public void onPageHide() {

    }

    public void setKeyWord(String keyWord) {
        commodityInUseList.setKeyWord(keyWord);
    }
}
