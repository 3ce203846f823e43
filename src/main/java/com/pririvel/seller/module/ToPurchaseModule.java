/*
 * Supplies the 待采购 tab as a ToPurchaseView, given the wms uuid of the hosting
 * TakeGoodsDetailActivity. The ForSingleKey callbacks forward refresh and selection to the view
 * and are ignored until createView has run. The count shown in the title is stored only on the
 * module.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsDetailActivity;
import com.pririvel.seller.view.distribution.ForSingleKey;
import com.pririvel.seller.view.distribution.ToPurchaseView;
import com.jalrator.textile.common.module.Module;

public class ToPurchaseModule extends Module implements ForSingleKey{

    private ToPurchaseView toPurchaseView;
    /**
     * 待采购(24)
     */
    public int toPurchaseCount;

    @Override
    public void onRefresh() {
        if (toPurchaseView != null) {
            toPurchaseView.onPageShow();
        }
    }

    @Override
    public void onSelected(String selectValue, int selectType, boolean checkMode) {
        if (toPurchaseView != null) {
            toPurchaseView.setSelectValue(selectValue);
            toPurchaseView.setCheckMode(checkMode);
            toPurchaseView.setSelectType(selectType);
        }
    }

    @Override
    protected View createView(Context context) {
        toPurchaseView = new ToPurchaseView(context);
        // Casting throws ClassCastException if the context is of any other type, so this module
        // must be hosted by TakeGoodsDetailActivity.
        final TakeGoodsDetailActivity takeGoodsActivity = (TakeGoodsDetailActivity) context;
        String uuid = takeGoodsActivity.getWmsUuid();
        toPurchaseView.setWmsUuid(uuid);
        return toPurchaseView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        // Built on each call, so a toPurchaseCount of 5 gives 待采购(5); setToPurchaseCount does not
        // touch the view.
        return "待采购(" + toPurchaseCount + ")";
    }

    public void setToPurchaseCount(int toPurchaseCount) {
        this.toPurchaseCount = toPurchaseCount;
    }
}
