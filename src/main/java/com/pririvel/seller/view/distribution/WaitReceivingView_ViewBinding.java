/*
 * Connects WaitReceivingView to its layout: the constructor looks up each required child by id,
 * stores it in a target field, and for twelve of them installs a DebouncingOnClickListener that
 * forwards the click to target.onViewClicked, which tells them apart by the view it receives. Each
 * of those twelve views is also kept in a private field here, so unbind can detach its listener
 * after the target fields are gone. unbind nulls every target field the constructor set, clears
 * the twelve listeners and drops the target; calling it a second time throws.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

/**
 * Implements Unbinder, so the owner releases all view references and click listeners through the
 * single unbind call.
 */
public class WaitReceivingView_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled; it becomes null in unbind, and that null is how a repeated
     * unbind is detected.
     */
    private WaitReceivingView target;
    /**
     * Clickable views are kept here rather than read back from the target, because unbind nulls
     * the target fields before it removes the listeners.
     */
    private View viewCheckboxSelectAllGoods;
    private View viewButDelist;
    private View viewButOutOfStock;
    private View viewLlPrintFilterType;
    private View viewLlUsernameFilterType;
    private View viewLlSortTypeLayout;
    private View viewButTallying;
    private View viewLlSellerRemarkFilterType;
    private View viewLlInitialPriceFilterType;
    private View viewLlDistributionFilterType;
    private View viewTvCancleDistribution;
    private View viewTvCompleteDistribution;

    /**
     * Binding runs top to bottom. If a required id is missing from source, the lookup throws, and
     * every field and listener after that point stays unset.
     */
    public WaitReceivingView_ViewBinding(final WaitReceivingView target, View source) {
        this.target = target;

        // The quoted description is used only in the error message thrown when the id is missing
        // or the view has a different type.
        target.waitReceivingList = Utils.findRequiredViewAsType(source, R.id.wait_receiving_list, "field 'waitReceivingList'", WaitReceivingListView.class);
        // For clickable views the lookup and the cast are split: findRequiredView returns the
        // plain View that gets the listener, and castView checks that it is an ImageView before it
        // is stored in the target field.
        View view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
        target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        viewCheckboxSelectAllGoods = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until the re-enable it posts to the main thread has run, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.tvPrintFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        // The local view variable is reused for each clickable view, so its value is copied into
        // the matching private field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.but_delist, "field 'butDelist' and method 'onViewClicked'");
        target.butDelist = Utils.castView(view, R.id.but_delist, "field 'butDelist'", Button.class);
        viewButDelist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The delist and out-of-stock buttons share the onViewClicked entry point with the
        // select-all checkbox, so that method must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.but_out_of_stock, "field 'butOutOfStock' and method 'onViewClicked'");
        target.butOutOfStock = Utils.castView(view, R.id.but_out_of_stock, "field 'butOutOfStock'", Button.class);
        viewButOutOfStock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPrintFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        // On filter rows the whole LinearLayout takes the click, while the text and icon inside it
        // are bound separately as display-only fields.
        view = Utils.findRequiredView(source, R.id.ll_print_filter_type, "field 'llPrintFilterType' and method 'onViewClicked'");
        target.llPrintFilterType = Utils.castView(view, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        viewLlPrintFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUsernameFilter = Utils.findRequiredViewAsType(source, R.id.tv_username_filter, "field 'tvUsernameFilter'", TextView.class);
        target.ivUsernameFilter = Utils.findRequiredViewAsType(source, R.id.iv_username_filter, "field 'ivUsernameFilter'", ImageView.class);
        // tvIsallCheck, butPrint and rlConfirm get no listener here; although butPrint is a
        // Button, any click handling for it has to be set by the target itself.
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.butPrint = Utils.findRequiredViewAsType(source, R.id.but_print, "field 'butPrint'", Button.class);
        target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_username_filter_type, "field 'llUsernameFilterType' and method 'onViewClicked'");
        target.llUsernameFilterType = Utils.castView(view, R.id.ll_username_filter_type, "field 'llUsernameFilterType'", LinearLayout.class);
        viewLlUsernameFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
        target.ivSortType = Utils.findRequiredViewAsType(source, R.id.iv_sort_type, "field 'ivSortType'", ImageView.class);
        // The sort row goes through the same find, cast, keep and listen steps as the filter rows.
        view = Utils.findRequiredView(source, R.id.ll_sort_type_layout, "field 'llSortTypeLayout' and method 'onViewClicked'");
        target.llSortTypeLayout = Utils.castView(view, R.id.ll_sort_type_layout, "field 'llSortTypeLayout'", LinearLayout.class);
        viewLlSortTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tallying button is bound like the other buttons and goes through the same debounce,
        // so it cannot fire in the same moment as a filter or delist click.
        view = Utils.findRequiredView(source, R.id.but_tallying, "field 'butTallying' and method 'onViewClicked'");
        target.butTallying = Utils.castView(view, R.id.but_tallying, "field 'butTallying'", Button.class);
        viewButTallying = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSellerRemarkFilter = Utils.findRequiredViewAsType(source, R.id.tv_seller_remark_filter, "field 'tvSellerRemarkFilter'", TextView.class);
        target.ivSellerRemarkFilter = Utils.findRequiredViewAsType(source, R.id.iv_seller_remark_filter, "field 'ivSellerRemarkFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_seller_remark_filter_type, "field 'llSellerRemarkFilterType' and method 'onViewClicked'");
        target.llSellerRemarkFilterType = Utils.castView(view, R.id.ll_seller_remark_filter_type, "field 'llSellerRemarkFilterType'", LinearLayout.class);
        viewLlSellerRemarkFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInitialPriceFilter = Utils.findRequiredViewAsType(source, R.id.tv_initial_price_filter, "field 'tvInitialPriceFilter'", TextView.class);
        target.ivInitialPriceFilter = Utils.findRequiredViewAsType(source, R.id.iv_initial_price_filter, "field 'ivInitialPriceFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_initial_price_filter_type, "field 'llInitialPriceFilterType' and method 'onViewClicked'");
        target.llInitialPriceFilterType = Utils.castView(view, R.id.ll_initial_price_filter_type, "field 'llInitialPriceFilterType'", LinearLayout.class);
        viewLlInitialPriceFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDistributionFilter = Utils.findRequiredViewAsType(source, R.id.tv_distribution_filter, "field 'tvDistributionFilter'", TextView.class);
        target.ivDistributionFilter = Utils.findRequiredViewAsType(source, R.id.iv_distribution_filter, "field 'ivDistributionFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType' and method 'onViewClicked'");
        target.llDistributionFilterType = Utils.castView(view, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType'", LinearLayout.class);
        viewLlDistributionFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel and complete entries are TextViews that are clickable only through the
        // listener attached here, and they also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_cancle_distribution, "field 'tvCancleDistribution' and method 'onViewClicked'");
        target.tvCancleDistribution = Utils.castView(view, R.id.tv_cancle_distribution, "field 'tvCancleDistribution'", TextView.class);
        viewTvCancleDistribution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_distribution, "field 'tvCompleteDistribution' and method 'onViewClicked'");
        target.tvCompleteDistribution = Utils.castView(view, R.id.tv_complete_distribution, "field 'tvCompleteDistribution'", TextView.class);
        viewTvCompleteDistribution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor in three steps: check and drop the target, null its fields, then
     * remove the listeners from the kept views.
     */
    @Override
    public void unbind() {
        WaitReceivingView target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so the binder drops the view before the remaining
        // resets run.
        this.target = null;

        // All 28 target fields are nulled, so code in WaitReceivingView that reads them after
        // unbind gets null rather than a detached view.
        target.waitReceivingList = null;
        target.checkboxSelectAllGoods = null;
        target.tvPrintFilter = null;
        target.butDelist = null;
        target.butOutOfStock = null;
        target.ivPrintFilter = null;
        target.llPrintFilterType = null;
        target.tvUsernameFilter = null;
        target.ivUsernameFilter = null;
        target.tvIsallCheck = null;
        target.butPrint = null;
        target.rlConfirm = null;
        target.llUsernameFilterType = null;
        target.tvSortType = null;
        target.ivSortType = null;
        target.llSortTypeLayout = null;
        target.butTallying = null;
        target.tvSellerRemarkFilter = null;
        target.ivSellerRemarkFilter = null;
        target.llSellerRemarkFilterType = null;
        target.tvInitialPriceFilter = null;
        target.ivInitialPriceFilter = null;
        target.llInitialPriceFilterType = null;
        target.tvDistributionFilter = null;
        target.ivDistributionFilter = null;
        target.llDistributionFilterType = null;
        target.tvCancleDistribution = null;
        target.tvCompleteDistribution = null;

        // Listeners are removed through the kept references because the target fields are already
        // null; without this, the views would keep listeners that still refer to the target.
        viewCheckboxSelectAllGoods.setOnClickListener(null);
        viewCheckboxSelectAllGoods = null;
        viewButDelist.setOnClickListener(null);
        viewButDelist = null;
        viewButOutOfStock.setOnClickListener(null);
        viewButOutOfStock = null;
        viewLlPrintFilterType.setOnClickListener(null);
        viewLlPrintFilterType = null;
        viewLlUsernameFilterType.setOnClickListener(null);
        viewLlUsernameFilterType = null;
        viewLlSortTypeLayout.setOnClickListener(null);
        viewLlSortTypeLayout = null;
        viewButTallying.setOnClickListener(null);
        viewButTallying = null;
        viewLlSellerRemarkFilterType.setOnClickListener(null);
        viewLlSellerRemarkFilterType = null;
        viewLlInitialPriceFilterType.setOnClickListener(null);
        viewLlInitialPriceFilterType = null;
        viewLlDistributionFilterType.setOnClickListener(null);
        viewLlDistributionFilterType = null;
        viewTvCancleDistribution.setOnClickListener(null);
        viewTvCancleDistribution = null;
        // The last kept view is released, leaving the binder with no references; nothing in this
        // class binds again, so a new layout needs a new binder.
        viewTvCompleteDistribution.setOnClickListener(null);
        viewTvCompleteDistribution = null;
    }
}
