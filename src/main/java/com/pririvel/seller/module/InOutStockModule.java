package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.InOutStockView;
import com.jalrator.textile.common.module.Module;

/**
 * Workbench tab for stock in and out. The view does not load on creation.
 */
public class InOutStockModule extends Module{

    private InOutStockView inOutStockView;

    @Override
    protected View createView(Context context) {
        inOutStockView = new InOutStockView(context);
        return inOutStockView;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // The view holds nothing to free, so release only takes it off as a page, with no reload.
        inOutStockView.onPageHide();
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_in_stock;
    }

    @Override
    public String getTitle() {
        return "工作台";
    }
}
