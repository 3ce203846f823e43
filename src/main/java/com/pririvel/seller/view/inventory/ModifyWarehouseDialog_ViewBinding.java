/*
 * Binds ModifyWarehouseDialog's views: it fills the dialog's list field and forwards taps on the
 * close button to target.onClick, and unbind undoes both.
 */
package com.pririvel.seller.view.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

/**
 * Binds the warehouse sheet's list and sends the close button's taps to target.onClick.
 */
public class ModifyWarehouseDialog_ViewBinding implements Unbinder {
    private ModifyWarehouseDialog target;

    private View closeView;

    public ModifyWarehouseDialog_ViewBinding(final ModifyWarehouseDialog target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The debouncing listener ignores further taps that follow the first before the next
        // frame.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyWarehouseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second call fail at the check above.
        this.target = null;

        target.mRecycler = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
