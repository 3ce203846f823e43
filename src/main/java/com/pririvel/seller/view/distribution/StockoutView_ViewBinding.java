/*
 * Connects StockoutView's fields and click handler to the views of its inflated layout, and undoes
 * that connection. The constructor looks each view up by id in source, assigns it to the target's
 * field with a type check, and gives each of the seven clickable ids a debouncing click listener
 * that calls onViewClicked. unbind clears the fields and listeners. One instance serves one
 * target, and unbind may run only once.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class StockoutView_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    private StockoutView target;

    /**
     * Clickable views are kept here only so that unbind can detach their listeners.
     */
    private View checkboxSelectAllGoodsView;

    private View butCancleOutOfStockView;

    private View llPrintFilterTypeView;

    private View tvOutOfStockView;

    private View tvDelistView;

    private View llDistributionFilterTypeView;

    /**
     * The print button has no field in StockoutView, so this is the only reference to it.
     */
    private View printView;

    public StockoutView_ViewBinding(StockoutView target, View source)
    {
        this.target = target;

        // The lookup fails if the id is absent or the view has the wrong type; the string names
        // the field in that error.
        target.stockOutList = Utils.findRequiredViewAsType(source, R.id.stock_out_list, "field 'stockOutList'", StockoutListView.class);
        // Clickable views are found once and then cast, so one lookup serves both the field and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods' and method 'onViewClicked'");
        target.checkboxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        checkboxSelectAllGoodsView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.but_cancle_out_of_stock, "field 'butCancleOutOfStock' and method 'onViewClicked'");
        target.butCancleOutOfStock = Utils.castView(view2, R.id.but_cancle_out_of_stock, "field 'butCancleOutOfStock'", Button.class);
        butCancleOutOfStockView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvPrintFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        target.ivPrintFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_print_filter_type, "field 'llPrintFilterType' and method 'onViewClicked'");
        target.llPrintFilterType = Utils.castView(view3, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        llPrintFilterTypeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_out_of_stock, "field 'tvOutOfStock' and method 'onViewClicked'");
        target.tvOutOfStock = Utils.castView(view4, R.id.tv_out_of_stock, "field 'tvOutOfStock'", TextView.class);
        tvOutOfStockView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_delist, "field 'tvDelist' and method 'onViewClicked'");
        target.tvDelist = Utils.castView(view5, R.id.tv_delist, "field 'tvDelist'", TextView.class);
        tvDelistView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        target.tvDistributionFilter = Utils.findRequiredViewAsType(source, R.id.tv_distribution_filter, "field 'tvDistributionFilter'", TextView.class);
        target.ivDistributionFilter = Utils.findRequiredViewAsType(source, R.id.iv_distribution_filter, "field 'ivDistributionFilter'", ImageView.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType' and method 'onViewClicked'");
        target.llDistributionFilterType = Utils.castView(view6, R.id.ll_distribution_filter_type, "field 'llDistributionFilterType'", LinearLayout.class);
        llDistributionFilterTypeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // Looked up only to attach a listener; no field is assigned.
        View view7 = Utils.findRequiredView(source, R.id.but_print, "method 'onViewClicked'");
        printView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws, because target is already null by then.
     */
    @Override
    public void unbind()
    {
        StockoutView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind fails fast.
        this.target = null;

        target.stockOutList = null;
        target.checkboxSelectAllGoods = null;
        target.butCancleOutOfStock = null;
        target.llLayout = null;
        target.tvPrintFilter = null;
        target.ivPrintFilter = null;
        target.llPrintFilterType = null;
        target.tvOutOfStock = null;
        target.tvDelist = null;
        target.tvDistributionFilter = null;
        target.ivDistributionFilter = null;
        target.llDistributionFilterType = null;

        // Removing the listeners leaves the views without handlers that capture the released
        // target.
        checkboxSelectAllGoodsView.setOnClickListener(null);
        checkboxSelectAllGoodsView = null;
        butCancleOutOfStockView.setOnClickListener(null);
        butCancleOutOfStockView = null;
        llPrintFilterTypeView.setOnClickListener(null);
        llPrintFilterTypeView = null;
        tvOutOfStockView.setOnClickListener(null);
        tvOutOfStockView = null;
        tvDelistView.setOnClickListener(null);
        tvDelistView = null;
        llDistributionFilterTypeView.setOnClickListener(null);
        llDistributionFilterTypeView = null;
        printView.setOnClickListener(null);
        printView = null;
    }
}
