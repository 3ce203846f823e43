/*
 * Binds the views of the distribution goods list layout to fields of DistributionGoodsListActivity
 * with ButterKnife, and undoes that binding. The constructor looks up each view under the root
 * view, casts it to the field's type and assigns it. Every clickable view gets a debouncing
 * listener that forwards to the activity's single onViewClicked method. Each of those views is
 * also kept in a private field so that unbind can detach its listener after clearing the
 * activity's fields. The constructor must run before the activity reads any bound field, and
 * unbind may run only once.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class DistributionGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null here marks the binding as already cleared.
     */
    private DistributionGoodsListActivity activity;
    /**
     * This field and the other View fields below keep only the clickable views, so that unbind can
     * remove their listeners. Views that are assigned to the activity without a listener are not
     * stored here.
     */
    private View searchTypeView;
    private View searchIconView;
    private View typeView;
    private View returnChangePriceView;
    private View isReceiveView;
    private View uniqueChangePriceView;
    private View execTypeView;
    private View hasRemarkView;
    private View allPrintView;
    private View noPrintView;
    private View hasPrintView;
    private View customImageView;
    private View customAllView;
    private View batchCountView;
    private View memberPriceView;
    private View priceDescView;
    private View priceDesc2View;
    private View modelSwitchView;

    /**
     * Runs against an inflated layout. ButterKnife's required lookups throw IllegalStateException
     * when an id is missing from rootView, so every id used here must exist in the layout.
     */
    public DistributionGoodsListActivity_ViewBinding(final DistributionGoodsListActivity activity, View rootView) {
        this.activity = activity;

        // Reused for each clickable view: it is looked up once, cast into the activity field,
        // saved in its own field, and then given a listener.
        View view;
        // The description string is used only in ButterKnife's error message when the view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(rootView, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
        // castView throws when the found view is not a TextView. Changing the layout element's
        // type therefore breaks binding at startup.
        activity.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        searchTypeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. The same forwarding to
        // onViewClicked is used for every clickable view below, so onViewClicked must tell them
        // apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that only need a field
        // and no click handling.
        activity.etSearch = Utils.findRequiredViewAsType(rootView, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(rootView, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        activity.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivModelSwitch = Utils.findRequiredViewAsType(rootView, R.id.iv_model_switch, "field 'ivModelSwitch'", ImageView.class);
        activity.tvModelSwitch = Utils.findRequiredViewAsType(rootView, R.id.tv_model_switch, "field 'tvModelSwitch'", TextView.class);
        // The status list and the two pagers below are bound as framework ZRecyclerView and
        // ZViewPager types, so the layout must declare those classes for the casts to succeed.
        activity.orderStatus = Utils.findRequiredViewAsType(rootView, R.id.order_status, "field 'orderStatus'", ZRecyclerView.class);
        activity.vpSearchModelContent = Utils.findRequiredViewAsType(rootView, R.id.vp_search_model_content, "field 'vpSearchModelContent'", ZViewPager.class);
        // Both pagers are bound at once. The activity's status handling moves both of them to the
        // same tab.
        activity.vpScanModelContent = Utils.findRequiredViewAsType(rootView, R.id.vp_scan_model_content, "field 'vpScanModelContent'", ZViewPager.class);
        activity.iv_back = Utils.findRequiredViewAsType(rootView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.img_phone = Utils.findRequiredViewAsType(rootView, R.id.img_phone, "field 'img_phone'", ImageView.class);
        activity.tv_title = Utils.findRequiredViewAsType(rootView, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field tvSure is filled from the view with id tv_more, so renaming either the field
        // or that id must keep this pairing.
        activity.tvSure = Utils.findRequiredViewAsType(rootView, R.id.tv_more, "field 'tvSure'", TextView.class);
        activity.llSelectMore = Utils.findRequiredViewAsType(rootView, R.id.ll_select_more, "field 'llSelectMore'", LinearLayout.class);
        view = Utils.findRequiredView(rootView, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        activity.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_return_change_price, "field 'tvReturnChangePrice' and method 'onViewClicked'");
        activity.tvReturnChangePrice = Utils.castView(view, R.id.tv_return_change_price, "field 'tvReturnChangePrice'", TextView.class);
        returnChangePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_is_receive, "field 'tvIsReceive' and method 'onViewClicked'");
        activity.tvIsReceive = Utils.castView(view, R.id.tv_is_receive, "field 'tvIsReceive'", TextView.class);
        isReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_unique_change_price, "field 'tvUniqueChangePrice' and method 'onViewClicked'");
        activity.tvUniqueChangePrice = Utils.castView(view, R.id.tv_unique_change_price, "field 'tvUniqueChangePrice'", TextView.class);
        uniqueChangePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_exec_type, "field 'tvExecType' and method 'onViewClicked'");
        activity.tvExecType = Utils.castView(view, R.id.tv_exec_type, "field 'tvExecType'", TextView.class);
        execTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_has_remark, "field 'tvHasRemark' and method 'onViewClicked'");
        activity.tvHasRemark = Utils.castView(view, R.id.tv_has_remark, "field 'tvHasRemark'", TextView.class);
        hasRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // llPrint is bound without a listener. Only the print option views inside it forward
        // clicks.
        activity.llPrint = Utils.findRequiredViewAsType(rootView, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
        view = Utils.findRequiredView(rootView, R.id.tv_all_print, "field 'tvAllPrint' and method 'onViewClicked'");
        activity.tvAllPrint = Utils.castView(view, R.id.tv_all_print, "field 'tvAllPrint'", TextView.class);
        allPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_no_print, "field 'tvNoPrint' and method 'onViewClicked'");
        activity.tvNoPrint = Utils.castView(view, R.id.tv_no_print, "field 'tvNoPrint'", TextView.class);
        noPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_has_print, "field 'tvHasPrint' and method 'onViewClicked'");
        activity.tvHasPrint = Utils.castView(view, R.id.tv_has_print, "field 'tvHasPrint'", TextView.class);
        hasPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The customer list is bound as a field only. Clicks on its items are not routed through
        // onViewClicked here.
        activity.rvCustomer = Utils.findRequiredViewAsType(rootView, R.id.rv_customer, "field 'rvCustomer'", ZRecyclerView.class);
        view = Utils.findRequiredView(rootView, R.id.img_custom, "field 'imgCustom' and method 'onViewClicked'");
        activity.imgCustom = Utils.castView(view, R.id.img_custom, "field 'imgCustom'", ImageView.class);
        customImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.llCustom = Utils.findRequiredViewAsType(rootView, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
        view = Utils.findRequiredView(rootView, R.id.tv_custom_all, "field 'tvCustomAll' and method 'onViewClicked'");
        activity.tvCustomAll = Utils.castView(view, R.id.tv_custom_all, "field 'tvCustomAll'", TextView.class);
        customAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The batch label bound here is the view that the batch count observer rewrites and
        // resets.
        view = Utils.findRequiredView(rootView, R.id.tv_batchCount, "field 'tvBatchCount' and method 'onViewClicked'");
        // tvBatchCount is read and written from posted runnables elsewhere. It stays non-null only
        // until unbind clears it.
        activity.tvBatchCount = Utils.castView(view, R.id.tv_batchCount, "field 'tvBatchCount'", TextView.class);
        batchCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_member_price, "field 'tvMemberPrice' and method 'onViewClicked'");
        activity.tvMemberPrice = Utils.castView(view, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        memberPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_price_desc, "field 'tvPriceDesc' and method 'onViewClicked'");
        activity.tvPriceDesc = Utils.castView(view, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        priceDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.tv_price_desc2, "field 'tvPriceDesc2' and method 'onViewClicked'");
        activity.tvPriceDesc2 = Utils.castView(view, R.id.tv_price_desc2, "field 'tvPriceDesc2'", TextView.class);
        priceDesc2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // llPurchase is bound without a listener.
        activity.llPurchase = Utils.findRequiredViewAsType(rootView, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
        // ll_model_switch gets a click listener but no activity field. Only this binding holds it,
        // which is what lets unbind detach it.
        modelSwitchView = Utils.findRequiredView(rootView, R.id.ll_model_switch, "method 'onViewClicked'");
        modelSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the views are cleared.
        DistributionGoodsListActivity activity = this.activity;
        // A second call to unbind throws because the first call sets the field to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first means an exception later in this method still leaves the
        // binding marked as cleared.
        this.activity = null;
        // After this block every bound activity field is null. Any activity code that reads these
        // views must run before unbind, or it will throw NullPointerException.
        activity.tvSearchType = null;
        activity.etSearch = null;
        activity.ivSearch = null;
        activity.ivModelSwitch = null;
        activity.tvModelSwitch = null;
        activity.orderStatus = null;
        activity.vpSearchModelContent = null;
        activity.vpScanModelContent = null;
        activity.iv_back = null;
        activity.img_phone = null;
        activity.tv_title = null;
        activity.tvSure = null;
        activity.llSelectMore = null;
        activity.tvType = null;
        activity.tvReturnChangePrice = null;
        activity.tvIsReceive = null;
        activity.tvUniqueChangePrice = null;
        activity.tvExecType = null;
        activity.tvHasRemark = null;
        activity.llPrint = null;
        activity.tvAllPrint = null;
        activity.tvNoPrint = null;
        activity.tvHasPrint = null;
        activity.rvCustomer = null;
        activity.imgCustom = null;
        activity.llCustom = null;
        activity.tvCustomAll = null;
        activity.tvBatchCount = null;
        activity.tvMemberPrice = null;
        activity.tvPriceDesc = null;
        activity.tvPriceDesc2 = null;
        activity.llPurchase = null;
        // Listeners are detached before the stored views are dropped, so a late click cannot reach
        // onViewClicked on an unbound activity.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        returnChangePriceView.setOnClickListener(null);
        returnChangePriceView = null;
        isReceiveView.setOnClickListener(null);
        isReceiveView = null;
        uniqueChangePriceView.setOnClickListener(null);
        uniqueChangePriceView = null;
        execTypeView.setOnClickListener(null);
        execTypeView = null;
        hasRemarkView.setOnClickListener(null);
        hasRemarkView = null;
        allPrintView.setOnClickListener(null);
        allPrintView = null;
        noPrintView.setOnClickListener(null);
        noPrintView = null;
        hasPrintView.setOnClickListener(null);
        hasPrintView = null;
        customImageView.setOnClickListener(null);
        customImageView = null;
        customAllView.setOnClickListener(null);
        customAllView = null;
        batchCountView.setOnClickListener(null);
        batchCountView = null;
        memberPriceView.setOnClickListener(null);
        memberPriceView = null;
        priceDescView.setOnClickListener(null);
        priceDescView = null;
        priceDesc2View.setOnClickListener(null);
        priceDesc2View = null;
        // The model switch view is cleared last. It had no activity field to null in the block
        // above.
        modelSwitchView.setOnClickListener(null);
        modelSwitchView = null;
    }
}
