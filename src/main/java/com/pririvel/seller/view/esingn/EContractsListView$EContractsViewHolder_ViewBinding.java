/*
 * Fills the seven view fields of a contract row holder from its item layout and clears them again
 * on unbind. Each lookup is required and typed, so a layout that lacks one of these ids, or holds
 * a view of another class there, fails at bind time instead of at the first setText. unbind nulls
 * the target, so a second call throws.
 */
package com.pririvel.seller.view.esingn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class EContractsListView$EContractsViewHolder_ViewBinding implements Unbinder {
    private EContractsListView.EContractsViewHolder target;

    public EContractsListView$EContractsViewHolder_ViewBinding(EContractsListView.EContractsViewHolder target, View source) {
        this.target = target;

        // The holder's fields are assigned directly from this class, so their names and types must
        // match the fields declared in the holder.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_initiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tv_initiator'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
        target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    }

    @Override
    public void unbind() {
        EContractsListView.EContractsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_initiator = null;
        target.tv_remark = null;
        target.tv_start = null;
        target.tv_end = null;
        target.iv_enter = null;
        target.iv_label = null;
    }
}
