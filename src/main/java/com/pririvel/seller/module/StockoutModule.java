/*
 * Supplies the 异常 tab as a StockoutView that reads its wms uuid from the hosting
 * TakeGoodsDetailActivity. Error counts are stored on the module and pushed into the view both
 * when it is created and whenever a setter runs later, so they can be set before or after the view
 * exists. The ForSingleKey callbacks forward refresh and selection to the view and do nothing
 * until createView has run.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsDetailActivity;
import com.pririvel.seller.view.distribution.ForSingleKey;
import com.pririvel.seller.view.distribution.StockoutView;
import com.jalrator.textile.common.module.Module;

public class StockoutModule extends Module implements ForSingleKey{

    private StockoutView stockoutView;
    /**
     * 异常(10)
     */
    public int exceptionCount;
    public int xiaJiaErrorNums;
    public int lessErrorNums;
    public boolean isNewWms;
    private int isDaina;

    public StockoutModule(boolean isNewWms, int isDaina) {
        this.isNewWms = isNewWms;
        this.isDaina = isDaina;
    }

    @Override
    public void onRefresh() {
        if (stockoutView != null) {
            stockoutView.onPageShow();
        }
    }

    @Override
    public void onSelected(String selectValue, int selectType, boolean isAllCheckedAfter) {
        if (stockoutView != null) {
            stockoutView.setSelectValue(selectValue);
            stockoutView.setAllGoodsChecked(isAllCheckedAfter);
            stockoutView.setSelectType(selectType);
        }
    }

    @Override
    protected View createView(Context context) {
        stockoutView = new StockoutView(context);
        // The context must be a TakeGoodsDetailActivity; any other context makes this cast throw
        // ClassCastException.
        final TakeGoodsDetailActivity takeGoodsActivity = (TakeGoodsDetailActivity) context;
        String uuid = takeGoodsActivity.getWmsUuid();
        stockoutView.setWmsUuid(uuid);
        stockoutView.setIsNewWms(isNewWms);
        stockoutView.setIsDaina(isDaina);
        // Counts that were set before the view existed reach it here.
        stockoutView.setXiaJiaErrorNums(xiaJiaErrorNums);
        stockoutView.setLessErrorNums(lessErrorNums);
        return stockoutView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        // Built on each call, so an exceptionCount of 3 gives 异常(3).
        return "异常(" + exceptionCount + ")";
    }

    public void setLessErrorNums(int lessErrorNums) {
        this.lessErrorNums = lessErrorNums;
        if (stockoutView != null) {
            stockoutView.setLessErrorNums(lessErrorNums);
        }
    }

    public void setExceptionCount(int exceptionCount) {
        // Unlike the two other setters, this changes nothing on the view; only the next getTitle
        // call sees the new count.
        this.exceptionCount = exceptionCount;
    }

    public void setXiaJiaErrorNums(int xiaJiaErrorNums) {
        this.xiaJiaErrorNums = xiaJiaErrorNums;
        if (stockoutView != null) {
            stockoutView.setXiaJiaErrorNums(xiaJiaErrorNums);
        }
    }
}
