/*
 * Binds the UnFulFilledView layout to its fields and routes clicks on the select-all checkbox and
 * the batch-assign button to the target's onViewClicked through debouncing listeners. The
 * constructor does every lookup and fails if a required view is missing. unbind clears the fields
 * and both click listeners, and it can run only once.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class UnFulFilledView_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and null marks the bindings as cleared.
     */
    private UnFulFilledView target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View selectAllGoodsView;
    private View batchAssignView;

    public UnFulFilledView_ViewBinding(final UnFulFilledView target, View source) {
        this.target = target;

        target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
        // One lookup serves both the field and the click listener, so the found view is cast
        // afterwards for the field.
        View view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods' and method 'onViewClicked'");
        target.checkBoxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods'", CheckBox.class);
        selectAllGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unFulFilledViewContent = Utils.findRequiredViewAsType(source, R.id.unFulFilledViewContent, "field 'unFulFilledViewContent'", UnFulFilledViewContent.class);
        target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        // This button is bound only for clicks and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.btn_batch_assign, "method 'onViewClicked'");
        batchAssignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnFulFilledView target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllGoods = null;
        target.checkBoxSelectAllGoods = null;
        target.unFulFilledViewContent = null;
        target.tvEmptyHint = null;
        target.llBottomContainer = null;

        selectAllGoodsView.setOnClickListener(null);
        selectAllGoodsView = null;
        batchAssignView.setOnClickListener(null);
        batchAssignView = null;
    }
}
