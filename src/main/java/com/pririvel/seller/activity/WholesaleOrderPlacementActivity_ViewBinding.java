/*
 * Connects the order-placement activity's view fields to views found under a layout root and
 * routes clicks on twelve of them to the activity's single onViewClicked handler. The constructor
 * does all lookups in one pass, and any id that is absent or of the wrong type fails there. unbind
 * undoes both halves. It clears the activity's fields and then detaches each stored click
 * listener. A second unbind is rejected.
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
import com.pririvel.seller.view.CenteredDrawableTextView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class WholesaleOrderPlacementActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared, which is how unbind
     * detects a repeated call.
     */
    private WholesaleOrderPlacementActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove listeners after it has nulled those fields.
     */
    private View viewSelectCustomer;
    private View viewChangeCustomer;
    private View viewCustomerLayout;
    private View viewSelectWarehouse;

    private View viewScan;

    private View viewState;

    private View viewLoadPendingOrder;
    private View viewAddGoods;
    private View viewPendingOrder;
    private View viewGoSettlement;
    private View viewBack;
    private View viewSetting;

    /**
     * Each lookup's description string names the field, and the method where one applies, so a
     * missing or wrongly typed view yields an error that says which binding failed.
     */
    public WholesaleOrderPlacementActivity_ViewBinding(WholesaleOrderPlacementActivity target,
                                                       View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both for the typed field and for the listener, so
        // the field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.ll_select_customer, "field 'llSelectCustomer' and method 'onViewClicked'");
        target.llSelectCustomer = Utils.castView(view, R.id.ll_select_customer, "field 'llSelectCustomer'", LinearLayout.class);
        viewSelectCustomer = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler with itself as v, so onViewClicked
                // must tell the views apart from v, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_customer, "field 'tvChangeCustomer' and method 'onViewClicked'");
        target.tvChangeCustomer = Utils.castView(view, R.id.tv_change_customer, "field 'tvChangeCustomer'", TextView.class);
        viewChangeCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStoredValueBalance = Utils.findRequiredViewAsType(source, R.id.tv_stored_value_balance, "field 'tvStoredValueBalance'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_customer_layout, "field 'llCustomerLayout' and method 'onViewClicked'");
        target.llCustomerLayout = Utils.castView(view, R.id.ll_customer_layout, "field 'llCustomerLayout'", LinearLayout.class);
        viewCustomerLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_warehouse, "field 'llSelectWarehouse' and method 'onViewClicked'");
        target.llSelectWarehouse = Utils.castView(view,
                R.id.ll_select_warehouse, "field 'llSelectWarehouse'",
                LinearLayout.class);
        viewSelectWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price,
                "field 'etPrice'", EditText.class);
        // The layout must declare this view as EditTextWithDelete, not a plain EditText, or the
        // cast here fails.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code,
                "field 'etCode'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_state, "field 'ivState' and method 'onViewClicked'");
        target.ivState = Utils.castView(view, R.id.iv_state, "field 'ivState'", ImageView.class);
        viewState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_load_pending_order, "field 'tvLoadPendingOrder' and method 'onViewClicked'");
        // Both pending-order and add-goods controls are cast to CenteredDrawableTextView, so the
        // layout must use that type for them.
        target.tvLoadPendingOrder = Utils.castView(view, R.id.tv_load_pending_order, "field 'tvLoadPendingOrder'", CenteredDrawableTextView.class);
        viewLoadPendingOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", CenteredDrawableTextView.class);
        viewAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list view is bound as ZRecyclerView. The activity fills it itself, and nothing here
        // sets an adapter.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price,
                "field 'tvAllPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pending_order, "field 'tvPendingOrder' and method 'onViewClicked'");
        target.tvPendingOrder = Utils.castView(view, R.id.tv_pending_order, "field 'tvPendingOrder'", TextView.class);
        viewPendingOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_settlement, "field 'tvGoSettlement' and method 'onViewClicked'");
        target.tvGoSettlement = Utils.castView(view, R.id.tv_go_settlement, "field 'tvGoSettlement'", TextView.class);
        viewGoSettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three are plain display fields. They are bound last but need no listener or stored
        // view.
        target.llStoredValueBalance = Utils.findRequiredViewAsType(source, R.id.ll_stored_value_balance, "field 'llStoredValueBalance'", LinearLayout.class);
        target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payment_amount, "field 'llPaymentAmount'", LinearLayout.class);
        target.tvPriceFh = Utils.findRequiredViewAsType(source, R.id.tv_price_fh, "field 'tvPriceFh'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled at once while the method still clears the
        // activity's fields through the copy.
        WholesaleOrderPlacementActivity target = this.target;
        // A second call lands here because the first call set the field to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the work so that any later call, even one from a handler,
        // sees the bindings as gone.
        this.target = null;

        // Nulling every bound field means the activity keeps no view references after unbind, and
        // it must not touch these fields afterwards.
        target.llSelectCustomer = null;
        target.tvName = null;
        target.tvChangeCustomer = null;
        target.tvStoredValueBalance = null;
        target.tvPaymentAmount = null;
        target.llCustomerLayout = null;
        target.tvWarehouse = null;
        target.llSelectWarehouse = null;
        target.etPrice = null;
        target.etCode = null;
        target.ivScan = null;
        target.ivState = null;
        target.tvLoadPendingOrder = null;
        target.tvAddGoods = null;
        target.recyclerView = null;
        target.tvAllNum = null;
        target.tvAllPrice = null;
        target.tvPendingOrder = null;
        target.tvGoSettlement = null;
        target.ivBack = null;
        target.tvSetting = null;

        target.llStoredValueBalance = null;
        target.llPaymentAmount = null;
        target.tvPriceFh = null;
        // Each view drops its listener before the reference is cleared; the anonymous listeners
        // capture the activity, so a view that outlives it would otherwise keep it reachable.
        viewSelectCustomer.setOnClickListener(null);
        viewSelectCustomer = null;
        viewChangeCustomer.setOnClickListener(null);
        viewChangeCustomer = null;
        viewCustomerLayout.setOnClickListener(null);
        viewCustomerLayout = null;
        viewSelectWarehouse.setOnClickListener(null);
        viewSelectWarehouse = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewState.setOnClickListener(null);
        viewState = null;
        viewLoadPendingOrder.setOnClickListener(null);
        viewLoadPendingOrder = null;
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;
        viewPendingOrder.setOnClickListener(null);
        viewPendingOrder = null;
        viewGoSettlement.setOnClickListener(null);
        viewGoSettlement = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
