/*
 * Connects SelectCustomerView's three annotated fields to the views found in source and routes
 * clicks on the add-customer entry to onViewClicked; unbind reverses both. Every lookup is
 * required, so a layout lacking any of the three ids fails at bind time rather than later.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectCustomerView_ViewBinding implements Unbinder {
    private SelectCustomerView target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View viewTvAddCustomer;

    public SelectCustomerView_ViewBinding(final SelectCustomerView target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_add_customer, "field 'tvAddCustomer' and method 'onViewClicked'");
        target.tvAddCustomer = Utils.castView(view, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
        viewTvAddCustomer = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCustomerView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvAddCustomer = null;
        target.recyclerViewPop = null;

        // Detaching the listener drops its reference to target, so the unbound view no longer
        // calls back into it.
        viewTvAddCustomer.setOnClickListener(null);
        viewTvAddCustomer = null;
    }
}
