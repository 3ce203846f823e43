/*
 * Connects FulFilledView to its inflated layout. Construction looks up each required view by id,
 * stores it in the matching field of the target and routes clicks on the select-all checkbox and
 * batch-cancel button to onViewClicked. unbind clears those fields and detaches both click
 * listeners, and it may run only once.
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

public class FulFilledView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private FulFilledView target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewSelectAllGoods;
    private View viewBatchCancel;

    public FulFilledView_ViewBinding(final FulFilledView target, View source) {
        this.target = target;

        View view;
        target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
        // The select-all view is both a field and a click source, so it is found generically and
        // then cast to CheckBox.
        view = Utils.findRequiredView(source, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods' and method 'onViewClicked'");
        target.checkBoxSelectAllGoods = Utils.castView(view, R.id.checkbox_select_all_goods, "field 'checkBoxSelectAllGoods'", CheckBox.class);
        viewSelectAllGoods = view;
        // The debouncing listener lets a rapid double tap reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fulFilledViewContent = Utils.findRequiredViewAsType(source, R.id.fulFilledViewContent, "field 'fulFilledViewContent'", FulFilledViewContent.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
        // The batch-cancel button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_batch_cancel, "method 'onViewClicked'");
        viewBatchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FulFilledView target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllGoods = null;
        target.checkBoxSelectAllGoods = null;
        target.fulFilledViewContent = null;
        target.llBottomContainer = null;
        target.tvEmptyHint = null;

        // Detaching the listeners stops later clicks from reaching the unbound target.
        viewSelectAllGoods.setOnClickListener(null);
        viewSelectAllGoods = null;
        viewBatchCancel.setOnClickListener(null);
        viewBatchCancel = null;
    }
}
