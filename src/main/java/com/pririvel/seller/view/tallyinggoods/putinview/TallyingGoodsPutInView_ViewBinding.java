/*
 * Wires the views of a TallyingGoodsPutInView to its fields through ButterKnife. The constructor
 * looks up eleven views by id in the given source view and assigns each to a field on the target,
 * and unbind sets those same fields back to null. The binding keeps the target only until unbind
 * runs, so it can be cleared once.
 */
package com.pririvel.seller.view.tallyinggoods.putinview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class TallyingGoodsPutInView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    private TallyingGoodsPutInView target;

    public TallyingGoodsPutInView_ViewBinding(TallyingGoodsPutInView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the requested class, and
        // the message names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvReadyTakeNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_take_num, "field 'tvReadyTakeNum'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.tvAssociationBox = Utils.findRequiredViewAsType(source, R.id.tv_association_box, "field 'tvAssociationBox'", TextView.class);
        target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
        target.tvBoxMemo = Utils.findRequiredViewAsType(source, R.id.tv_box_memo, "field 'tvBoxMemo'", TextView.class);
        target.llBoxLayout = Utils.findRequiredViewAsType(source, R.id.ll_box_layout, "field 'llBoxLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsPutInView target = this.target;
        // A second unbind call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding holds nothing
        // afterward.
        this.target = null;
        target.etSearch = null;
        target.zRecyclerView = null;
        target.tvSum = null;
        target.btnSubmit = null;
        target.tvUserName = null;
        target.tvReadyTakeNum = null;
        target.rlUserInfo = null;
        target.tvAssociationBox = null;
        target.tvBoxNo = null;
        target.tvBoxMemo = null;
        target.llBoxLayout = null;
    }
}
