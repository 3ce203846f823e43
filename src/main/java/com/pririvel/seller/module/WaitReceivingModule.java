/*
 * Supplies the 待拿货 tab as a WaitReceivingView. The isNewWms, canTallying and isDaina values from
 * the constructor, plus the wms uuid of the hosting TakeGoodsDetailActivity, are given to the view
 * only in createView, so changes to the public fields after that do not reach it. The ForSingleKey
 * callbacks forward to the view and are ignored until it exists.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsDetailActivity;
import com.pririvel.seller.view.distribution.ForSingleKey;
import com.pririvel.seller.view.distribution.WaitReceivingView;
import com.jalrator.textile.common.module.Module;

public class WaitReceivingModule extends Module implements ForSingleKey{
    /**
     * 待拿货(1)
     */
    public int waitReceivingCount;
    public boolean isNewWms;
    public boolean canTallying;
    private WaitReceivingView waitReceivingView;
    private int  isDaina;

    public WaitReceivingModule(boolean isNewWms, boolean canTallying, int isDaina) {
        this.isNewWms = isNewWms;
        this.canTallying = canTallying;
        this.isDaina = isDaina;
    }

    @Override
    public void onRefresh() {
        if (waitReceivingView != null) {
            waitReceivingView.onPageShow();
        }
    }

    @Override
    public void onSelected(String selectValue, int selectType, boolean isAllCheckedAfter) {
        if (waitReceivingView != null) {
            waitReceivingView.setSelectValue(selectValue);
            waitReceivingView.setSelectAllEnabled(isAllCheckedAfter);
            waitReceivingView.setSelectType(selectType);
        }
    }

    @Override
    protected View createView(Context context) {
        waitReceivingView = new WaitReceivingView(context);
        // The context must be a TakeGoodsDetailActivity; any other context makes this cast throw
        // ClassCastException.
        final TakeGoodsDetailActivity takeGoodsActivity = (TakeGoodsDetailActivity) context;
        String uuid = takeGoodsActivity.getWmsUuid();
        waitReceivingView.setWmsUuid(uuid);
        waitReceivingView.setIsNewWms(isNewWms);
        waitReceivingView.setIsDaina(isDaina);
        waitReceivingView.setCanTallying(canTallying);
        return waitReceivingView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        // Built on each call, so a waitReceivingCount of 2 gives 待拿货(2); setWaitReceivingCount
        // only stores the count and does not touch the view.
        return "待拿货(" + waitReceivingCount + ")";
    }

    public void setWaitReceivingCount(int waitReceivingCount) {
        this.waitReceivingCount = waitReceivingCount;
    }
}
