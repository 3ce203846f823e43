/*
 * Supplies the tab page titled 我的 as a PersonalCenterMainView. createView triggers no load on the
 * view, and onRelease adds nothing beyond the superclass.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.navigationbar.PersonalCenterMainView;
import com.jalrator.textile.common.module.Module;

public class PersonalCenterModule extends Module {

    private PersonalCenterMainView personalCenterView;


    @Override
    protected View createView(Context context) {
        // No refresh is called here, so the module starts no loading of its own.
        personalCenterView = new PersonalCenterMainView(context);
        return personalCenterView;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_my;
    }

    @Override
    public String getTitle() {
        return "我的";
    }
}
