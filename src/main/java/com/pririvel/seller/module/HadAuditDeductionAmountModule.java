/*
 * Supplies a tab page of reviewed deduction-amount records. createView builds a
 * HadAuditDeductionAmountListView, a PTRListDataView over
 * ToAuditDeductionAmountListModel.RecordsBean, and refreshes it before returning it, so loading
 * starts at creation.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ToAuditDeductionAmountListModel;
import com.pririvel.seller.view.deduction.HadAuditDeductionAmountListView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.textile.common.module.Module;

import java.util.ArrayList;

public class HadAuditDeductionAmountModule extends Module {

    @Override
    protected View createView(Context context) {
        // Typed as PTRListDataView so that only the generic refresh call is used.
        PTRListDataView<ToAuditDeductionAmountListModel.RecordsBean> listView = new HadAuditDeductionAmountListView(context);
        // The module keeps no reference to the list, so this is the only refresh the module itself
        // triggers.
        listView.refresh();
        return listView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "已审核";
    }
}
