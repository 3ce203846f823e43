/*
 * Connects the fragment's list field to the view with id mRecycler in the inflated layout, failing
 * if it is missing or of another type, and clears that field on unbind; a second unbind throws
 * because the target is already null.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class EContractsFragment_ViewBinding implements Unbinder {
    private EContractsFragment target;

    public EContractsFragment_ViewBinding(EContractsFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", EContractsListView.class);
    }

    @Override
    public void unbind() {
        EContractsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
