/*
 * Connects ReceiveSumFragment to its layout: it looks up the nine summary TextViews by id and
 * stores them in the fragment's fields, and routes taps on the two tab blocks to onViewClicked.
 * unbind reverses this once, clearing the fields and removing both click listeners.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class ReceiveSumFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this.
     */
    private ReceiveSumFragment target;

    /**
     * Kept so unbind can remove the listeners it set on these two views.
     */
    private View payView;
    private View unPayView;

    public ReceiveSumFragment_ViewBinding(final ReceiveSumFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the layout lacks the id, and the description text names the field
        // in the error message.
        target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
        target.tv_totalGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_totalGoodsCount, "field 'tv_totalGoodsCount'", TextView.class);
        target.tv_totalCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCustomerCount, "field 'tv_totalCustomerCount'", TextView.class);
        target.tv_paidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paidAmount, "field 'tv_paidAmount'", TextView.class);
        target.tv_paidGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_paidGoodsCount, "field 'tv_paidGoodsCount'", TextView.class);
        target.tv_paidCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_paidCustomerCount, "field 'tv_paidCustomerCount'", TextView.class);
        target.tv_unpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaidAmount, "field 'tv_unpaidAmount'", TextView.class);
        target.tv_unpaidGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_unpaidGoodsCount, "field 'tv_unpaidGoodsCount'", TextView.class);
        target.tv_unpaidCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_unpaidCustomerCount, "field 'tv_unpaidCustomerCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        payView = view;
        // Both blocks share onViewClicked, which tells them apart by view id; the debouncing
        // listener drops a tap that arrives while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unPay, "method 'onViewClicked'");
        unPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveSumFragment target = this.target;
        // A second call finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_totalAmount = null;
        target.tv_totalGoodsCount = null;
        target.tv_totalCustomerCount = null;
        target.tv_paidAmount = null;
        target.tv_paidGoodsCount = null;
        target.tv_paidCustomerCount = null;
        target.tv_unpaidAmount = null;
        target.tv_unpaidGoodsCount = null;
        target.tv_unpaidCustomerCount = null;

        // Removing the listeners stops these views from holding references to the fragment through
        // the anonymous click handlers.
        payView.setOnClickListener(null);
        payView = null;
        unPayView.setOnClickListener(null);
        unPayView = null;
    }
}
