/*
 * Supplies an EffectOfView as a Module with the in-effect title and type 0. A fresh view is built
 * on each createView call and is not kept.
 */
package com.pririvel.seller.module.audit;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.view.paymentdaysmanagement.EffectOfView;
import com.jalrator.textile.common.module.Module;

public class EffectOfModule extends Module {

    @Override
    protected View createView(Context context) {
        return new EffectOfView(context);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "生效中";
    }
}
