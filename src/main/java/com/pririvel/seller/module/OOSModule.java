/*
 * Supplies the out-of-stock tab, backed by a new OosView; its onShow adds nothing beyond the base
 * behaviour, and getType returns the tab's drawable selector.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.oos.OosView;

public class OOSModule extends com.jalrator.textile.common.module.Module {

    @Override
    protected View createView(Context context) {
        return new OosView(context);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public String getTitle() {
        return "缺货";
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_oos;
    }
}
