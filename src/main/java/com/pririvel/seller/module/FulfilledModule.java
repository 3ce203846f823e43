/*
 * Supplies a tab page titled 拿货APP whose view is a new FulFilledView, built on each createView
 * call and not kept in a field; onRelease adds nothing beyond the superclass.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.distribution.FulFilledView;
import com.jalrator.textile.common.module.Module;

public class FulfilledModule extends Module{

    @Override
    protected View createView(Context context) {
        return new FulFilledView(context);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_fulfill;
    }

    @Override
    public String getTitle() {
        return "拿货APP";
    }
}
