/*
 * Wires the two views of FinancialDetailsActivity by resource id into the target's fields and
 * clears them again on unbind; those fields must stay non-private because they are assigned
 * directly.
 */
package com.pririvel.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.bill.FinancialDetailsView;

public class FinancialDetailsActivity_ViewBinding<T extends FinancialDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FinancialDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view found
        // there is of another type.
        target.financialDetailsView = Utils.findRequiredViewAsType(source, R.id.financial_details_view, "field 'financialDetailsView'", FinancialDetailsView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this check, because the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.financialDetailsView = null;
        target.tvTime = null;

        this.target = null;
    }
}
