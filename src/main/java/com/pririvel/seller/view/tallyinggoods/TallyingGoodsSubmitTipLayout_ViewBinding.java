/*
 * Assigns TallyingGoodsSubmitTipLayout's three text fields from its inflated layout and clears
 * them on unbind. Each lookup throws if its id is missing or the view is not a TextView.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class TallyingGoodsSubmitTipLayout_ViewBinding implements Unbinder {
    private TallyingGoodsSubmitTipLayout target;

    public TallyingGoodsSubmitTipLayout_ViewBinding(TallyingGoodsSubmitTipLayout target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvReadyTakeNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvReadyTakeNum'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsSubmitTipLayout target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.tvReadyTakeNum = null;
        target.tvTip = null;
    }
}
