/*
 * Connects one seal row to its layout by finding the name, status, default-badge and status-bar
 * views by id in the row's root, which fails if any of them is missing. unbind clears those fields
 * again and throws if it is called a second time.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class SealListView$SealViewHolder_ViewBinding implements Unbinder {
    private SealListView.SealViewHolder holder;

    public SealListView$SealViewHolder_ViewBinding(SealListView.SealViewHolder holder, View root) {
        this.holder = holder;

        holder.tv_name = Utils.findRequiredViewAsType(root, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(root, R.id.tv_status, "field 'tv_status'", TextView.class);
        holder.tv_default = Utils.findRequiredViewAsType(root, R.id.tv_default, "field 'tv_default'", TextView.class);
        holder.ll_status = Utils.findRequiredViewAsType(root, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The holder reference is cleared before the fields, so a repeated call takes the
        // exception path.
        SealListView.SealViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tv_name = null;
        holder.tv_status = null;
        holder.tv_default = null;
        holder.ll_status = null;
    }
}
