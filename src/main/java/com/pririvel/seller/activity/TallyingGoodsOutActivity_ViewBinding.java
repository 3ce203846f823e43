/*
 * Binds the single TallyingGoodsPutInView field of TallyingGoodsOutActivity from a source view and
 * nulls it again in unbind. A second unbind call throws.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.tallyinggoods.putinview.TallyingGoodsPutInView;

public class TallyingGoodsOutActivity_ViewBinding implements Unbinder {
    private TallyingGoodsOutActivity activity;

    public TallyingGoodsOutActivity_ViewBinding(TallyingGoodsOutActivity activity, View source) {
        this.activity = activity;
        activity.putInView = Utils.findRequiredViewAsType(source, R.id.put_in_view, "field 'putInView'", TallyingGoodsPutInView.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsOutActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After this, interceptBackPress in the activity would find a null putInView.
        activity.putInView = null;
    }
}
