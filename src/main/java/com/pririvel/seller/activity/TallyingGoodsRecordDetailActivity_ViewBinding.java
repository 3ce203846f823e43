/*
 * Binds the record detail view of TallyingGoodsRecordDetailActivity from a source view and clears
 * it in unbind. The lookup fails immediately if the id is missing or the view has another type,
 * and a second unbind call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.tallyinggoods.TallyingGoodsRecordDetailView;

public class TallyingGoodsRecordDetailActivity_ViewBinding implements Unbinder {
    private TallyingGoodsRecordDetailActivity activity;

    public TallyingGoodsRecordDetailActivity_ViewBinding(TallyingGoodsRecordDetailActivity activity, View source) {
        this.activity = activity;
        // The activity's onCreate calls setRecordData on this field, so it must be bound first.
        activity.tallyingGoodsRecordDetailView = Utils.findRequiredViewAsType(source, R.id.tallying_goods_record_detail_view, "field 'tallyingGoodsRecordDetailView'", TallyingGoodsRecordDetailView.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsRecordDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored activity first makes any later unbind call throw.
        this.activity = null;
        activity.tallyingGoodsRecordDetailView = null;
    }
}
