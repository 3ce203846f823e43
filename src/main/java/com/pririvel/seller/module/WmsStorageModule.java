/*
 * Supplies a tab page titled WMS-仓储 as a new WmsStorageView built on each createView call. getType
 * returns 0 rather than a drawable resource, and onRelease adds nothing beyond the superclass.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.distribution.WmsStorageView;
import com.jalrator.textile.common.module.Module;

public class WmsStorageModule extends Module{

    @Override
    protected View createView(Context context) {
        return new WmsStorageView(context);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "WMS-仓储";
    }
}
