/*
 * Binds BankListBottomDialog's annotated fields and its confirm click to views under a given root
 * view, and undoes that in unbind. The constructor looks up each required view by id and type, and
 * gives the confirm view a debouncing listener that calls onViewClicked.
 */
package com.pririvel.seller.view.applycash;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.ConstraintHeightListView;

public class BankListBottomDialog_ViewBinding implements Unbinder {
    private BankListBottomDialog target;
    private View confirmView;

    public BankListBottomDialog_ViewBinding(final BankListBottomDialog target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field name when the id is absent or the view has
        // another type.
        target.lvBankList = Utils.findRequiredViewAsType(source, R.id.lv_bank_list, "field 'lvBankList'", ConstraintHeightListView.class);
        target.etInputBank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'etInputBank'", EditText.class);
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once: target is cleared first, so a second call throws, and the
        // dialog's view fields and the click listener are released.
        BankListBottomDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lvBankList = null;
        target.etInputBank = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
