/*
 * Supplies the tab page titled 账期, built as a CreditPaymentView that is refreshed as soon as it is
 * created, with a drawable selector resource for its tab icon.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.navigationbar.CreditPaymentView;
import com.jalrator.textile.common.module.Module;

public class CreditPaymentModule extends Module {
    private CreditPaymentView creditPaymentView;

    @Override
    protected View createView(Context context) {
        creditPaymentView = new CreditPaymentView(context);
        // Refresh runs at creation time, so loading starts before the view is returned.
        creditPaymentView.refresh();
        return creditPaymentView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_creditpayment;
    }

    @Override
    public String getTitle() {
        return "账期";
    }
}
