/*
 * Supplies the pending-review tab for deduction use as a ToAuditDeductionUserView. createView
 * calls reload on it so that loading starts before the view is returned.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.deduction.ToAuditDeductionUserView;
import com.jalrator.textile.common.module.Module;

public class ToAuditDeductionUseModule extends Module {

    private ToAuditDeductionUserView userView;

    @Override
    protected View createView(Context context) {
        userView = new ToAuditDeductionUserView(context);
        userView.reload();
        return userView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "待审核";
    }
}
