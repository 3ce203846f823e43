/*
 * Binds the view fields of a MultiAccountBillDetailView to children of a source view by resource
 * id, and clears them again. The constructor looks up each view with Butter Knife's
 * Utils.findRequiredViewAsType, which fails if an id is absent from the layout or the view found
 * has another type. unbind drops the target and then nulls every bound field, and it may run only
 * once per binding.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class MultiAccountBillDetailView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; null means the bindings have already been cleared.
     */
    private MultiAccountBillDetailView target;

    public MultiAccountBillDetailView_ViewBinding(MultiAccountBillDetailView target, View source) {
        this.target = target;

        // The quoted string names the field in the error Butter Knife raises when this id is
        // missing or the view has the wrong type.
        target.flTabAll = Utils.findRequiredViewAsType(source, R.id.fl_tab_all, "field 'flTabAll'", FrameLayout.class);
        target.rvUserTabs = Utils.findRequiredViewAsType(source, R.id.rv_user_tabs, "field 'rvUserTabs'", ZRecyclerView.class);
        target.llMoreAccountWrap = Utils.findRequiredViewAsType(source, R.id.ll_more_account_wrap, "field 'llMoreAccountWrap'", LinearLayout.class);
        target.ivMoreAccount = Utils.findRequiredViewAsType(source, R.id.iv_more_account, "field 'ivMoreAccount'", ImageView.class);
        target.llBillDetailGoodsSearchType = Utils.findRequiredViewAsType(source, R.id.ll_bill_detail_goods_search_type, "field 'llBillDetailGoodsSearchType'", LinearLayout.class);
        target.tvBillDetailGoodsSearchType = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_goods_search_type, "field 'tvBillDetailGoodsSearchType'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_user_bill_goods_search, "field 'etSearch'", EditText.class);
        target.llBillDetailSummary = Utils.findRequiredViewAsType(source, R.id.ll_bill_detail_summary, "field 'llBillDetailSummary'", LinearLayout.class);
        // The two list views bind to custom classes, so the layout must declare exactly those
        // types at these ids.
        target.billDetailListView = Utils.findRequiredViewAsType(source, R.id.multi_account_bill_detail_list, "field 'billDetailListView'", MultiAccountBillDetailAllListView.class);
        target.userBillDetailView = Utils.findRequiredViewAsType(source, R.id.multi_account_bill_user_detail, "field 'userBillDetailView'", MultiAccountBillDetailUserListView.class);
    }

    @Override
    public void unbind() {
        MultiAccountBillDetailView target = this.target;
        // A second unbind call on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the view references even while the target object itself
        // stays alive.
        target.flTabAll = null;
        target.rvUserTabs = null;
        target.llMoreAccountWrap = null;
        target.ivMoreAccount = null;
        target.llBillDetailGoodsSearchType = null;
        target.tvBillDetailGoodsSearchType = null;
        target.etSearch = null;
        target.llBillDetailSummary = null;
        target.billDetailListView = null;
        target.userBillDetailView = null;
    }
}
