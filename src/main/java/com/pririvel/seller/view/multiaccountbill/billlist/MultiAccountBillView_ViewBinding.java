/*
 * Connects a MultiAccountBillView to the child views of a given root view, and later releases
 * them. The constructor finds each child by resource id, checks its type and stores it in the
 * matching field of the target. unbind sets those same fields back to null and drops the target.
 * The calls must come in order, once each: construction binds, the first unbind clears, and any
 * later unbind throws.
 */
package com.pririvel.seller.view.multiaccountbill.billlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

/**
 * Implements ButterKnife's Unbinder, so the owner of the view can keep this object and call unbind
 * when the view hierarchy is no longer used.
 */
public class MultiAccountBillView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view from construction until unbind. A null value is the marker that the
     * bindings were already cleared.
     */
    private MultiAccountBillView target;

    /**
     * Fills every listed field of target at once, searching only below source. Each lookup must
     * succeed, so the layout given as source has to contain all of these ids.
     */
    public MultiAccountBillView_ViewBinding(MultiAccountBillView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // cannot be cast to the given class. The quoted field text is used in that error message
        // to say which field failed.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBalanceBill = Utils.findRequiredViewAsType(source, R.id.tv_balance_bill, "field 'tvBalanceBill'", TextView.class);
        target.tvOfflineBill = Utils.findRequiredViewAsType(source, R.id.tv_offline_bill, "field 'tvOfflineBill'", TextView.class);
        target.llAccountsTab = Utils.findRequiredViewAsType(source, R.id.ll_accounts_tab, "field 'llAccountsTab'", LinearLayout.class);
        target.flTabAll = Utils.findRequiredViewAsType(source, R.id.fl_tab_all, "field 'flTabAll'", FrameLayout.class);
        // The tab row is bound as the framework's ZRecyclerView, not as a plain RecyclerView. The
        // view with this id in the layout must be that class or a subclass, or the cast check
        // fails.
        target.rvAccountTabs = Utils.findRequiredViewAsType(source, R.id.rv_account_tabs, "field 'rvAccountTabs'", ZRecyclerView.class);
        target.layoutAllAccountSearch = Utils.findRequiredViewAsType(source, R.id.layout_all_account_search, "field 'layoutAllAccountSearch'", LinearLayout.class);
        target.llAllAccountSearchType = Utils.findRequiredViewAsType(source, R.id.ll_all_account_search_type, "field 'llAllAccountSearchType'", LinearLayout.class);
        target.tvAllAccountSearchType = Utils.findRequiredViewAsType(source, R.id.tv_all_account_search_type, "field 'tvAllAccountSearchType'", TextView.class);
        target.etAllAccountSearch = Utils.findRequiredViewAsType(source, R.id.et_all_account_search, "field 'etAllAccountSearch'", EditText.class);
        target.layoutAccountTypeSearch = Utils.findRequiredViewAsType(source, R.id.layout_account_type_search, "field 'layoutAccountTypeSearch'", LinearLayout.class);
        target.llAccountBillSearchType = Utils.findRequiredViewAsType(source, R.id.ll_account_bill_search_type, "field 'llAccountBillSearchType'", LinearLayout.class);
        target.tvAccountBillSearchType = Utils.findRequiredViewAsType(source, R.id.tv_account_bill_search_type, "field 'tvAccountBillSearchType'", TextView.class);
        target.etAccountBillSearch = Utils.findRequiredViewAsType(source, R.id.et_account_bill_search, "field 'etAccountBillSearch'", EditText.class);
        target.layoutAllAccountFilter = Utils.findRequiredViewAsType(source, R.id.layout_all_account_filter, "field 'layoutAllAccountFilter'", LinearLayout.class);
        // Unlike the other layout fields, which are LinearLayout, this one is bound as a
        // HorizontalScrollView. The layout element with this id must have that type, or binding
        // throws.
        target.layoutAccountTypeFilter = Utils.findRequiredViewAsType(source, R.id.layout_account_type_filter, "field 'layoutAccountTypeFilter'", HorizontalScrollView.class);
        target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
        target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
        target.llFiltrateOrderFlag = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_order_flag, "field 'llFiltrateOrderFlag'", LinearLayout.class);
        target.llFiltrateBillStatus = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_bill_status, "field 'llFiltrateBillStatus'", LinearLayout.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvOrderFlag = Utils.findRequiredViewAsType(source, R.id.tv_order_flag, "field 'tvOrderFlag'", TextView.class);
        target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
        target.tvFiltrateType = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_type, "field 'tvFiltrateType'", TextView.class);
        target.ivFiltrateType = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_type, "field 'ivFiltrateType'", ImageView.class);
        target.ivOrderFlag = Utils.findRequiredViewAsType(source, R.id.iv_order_flag, "field 'ivOrderFlag'", ImageView.class);
        target.ivBillStatus = Utils.findRequiredViewAsType(source, R.id.iv_bill_status, "field 'ivBillStatus'", ImageView.class);
        // The content pager is bound as ZViewPager. Its type must match the layout in the same
        // way.
        target.zvpContent = Utils.findRequiredViewAsType(source, R.id.zvp_content, "field 'zvpContent'", ZViewPager.class);
        target.ivAvailSortUp = Utils.findRequiredViewAsType(source, R.id.iv_avail_sort_up, "field 'ivAvailSortUp'", ImageView.class);
        target.ivAvailSortDown = Utils.findRequiredViewAsType(source, R.id.iv_avail_sort_down, "field 'ivAvailSortDown'", ImageView.class);
        target.ivCashSortUp = Utils.findRequiredViewAsType(source, R.id.iv_cash_sort_up, "field 'ivCashSortUp'", ImageView.class);
        target.ivCashSortDown = Utils.findRequiredViewAsType(source, R.id.iv_cash_sort_down, "field 'ivCashSortDown'", ImageView.class);
        // The field name string matches the field exactly as it is spelled, including its
        // underscores, so error messages refer to the real field.
        target.iv_more_account = Utils.findRequiredViewAsType(source, R.id.iv_more_account, "field 'iv_more_account'", ImageView.class);
    }

    /**
     * Releases every view reference stored in the constructor, so the target stops holding the
     * view hierarchy.
     */
    @Override
    public void unbind() {
        // Reads the target into a local first, because the field is cleared before the view fields
        // are nulled.
        MultiAccountBillView target = this.target;
        // A second unbind, or an unbind after an earlier one, finds null here and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the loop means that, even if nulling were interrupted, a later
        // unbind would still be rejected.
        this.target = null;

        // After this point every bound field on the target is null. Any code in the target that
        // touches them after unbind gets a NullPointerException.
        target.ivBack = null;
        target.tvBalanceBill = null;
        target.tvOfflineBill = null;
        target.llAccountsTab = null;
        target.flTabAll = null;
        target.rvAccountTabs = null;
        target.layoutAllAccountSearch = null;
        target.llAllAccountSearchType = null;
        target.tvAllAccountSearchType = null;
        target.etAllAccountSearch = null;
        target.layoutAccountTypeSearch = null;
        target.llAccountBillSearchType = null;
        target.tvAccountBillSearchType = null;
        target.etAccountBillSearch = null;
        target.layoutAllAccountFilter = null;
        target.layoutAccountTypeFilter = null;
        target.llFiltrateType = null;
        target.llFiltrateTime = null;
        target.llFiltrateOrderFlag = null;
        target.llFiltrateBillStatus = null;
        target.tvTimeTitle = null;
        target.tvOrderFlag = null;
        target.tvBillStatus = null;
        target.tvFiltrateType = null;
        target.ivFiltrateType = null;
        target.ivOrderFlag = null;
        target.ivBillStatus = null;
        target.zvpContent = null;
        target.ivAvailSortUp = null;
        target.ivAvailSortDown = null;
        target.ivCashSortUp = null;
        target.ivCashSortDown = null;
        target.iv_more_account = null;
    }
}
