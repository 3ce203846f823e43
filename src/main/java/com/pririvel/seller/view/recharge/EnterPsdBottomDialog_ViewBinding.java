/*
 * Wires the password dialog's views for ButterKnife. The constructor finds the input and the
 * toggle frame in the source view and stores them into the dialog's fields. It routes clicks on
 * the toggle frame and the confirm text to onViewClicked through debouncing listeners. unbind
 * reverses this wiring and may run only once.
 */
package com.pririvel.seller.view.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class EnterPsdBottomDialog_ViewBinding implements Unbinder {
    private EnterPsdBottomDialog target;

    private View hideShowDataView;

    private View confirmView;

    public EnterPsdBottomDialog_ViewBinding(EnterPsdBottomDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent, and the quoted description names the
        // field in that error.
        target.etInputPsd = Utils.findRequiredViewAsType(source, R.id.et_input_psd, "field 'etInputPsd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_hide_show_data, "field 'flHideShowData' and method 'onViewClicked'");
        target.flHideShowData = Utils.castView(view, R.id.fl_hide_show_data, "field 'flHideShowData'", FrameLayout.class);
        // The view is kept so unbind can detach its listener later; the same holds for confirmView
        // below.
        hideShowDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnterPsdBottomDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputPsd = null;
        target.flHideShowData = null;

        hideShowDataView.setOnClickListener(null);
        hideShowDataView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
