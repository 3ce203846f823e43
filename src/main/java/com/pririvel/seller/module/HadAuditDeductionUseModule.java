/*
 * Supplies a tab page of reviewed deduction-use records. createView builds a
 * HadAuditDeductionUseListView, a PTRListDataView over ToAuditDeductionUserListModel.RecordsBean,
 * and refreshes it before returning it, so loading starts at creation.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ToAuditDeductionUserListModel;
import com.pririvel.seller.view.deduction.HadAuditDeductionUseListView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.textile.common.module.Module;

import java.util.ArrayList;

public class HadAuditDeductionUseModule extends Module {

    @Override
    protected View createView(Context context) {
        // Typed as PTRListDataView so that only the generic refresh call is used.
        PTRListDataView<ToAuditDeductionUserListModel.RecordsBean> listView = new HadAuditDeductionUseListView(context);
        // No reference is kept on the module, so this is the only refresh the module itself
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
