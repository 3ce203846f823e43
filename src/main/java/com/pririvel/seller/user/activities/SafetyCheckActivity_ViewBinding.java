/*
 * Connects a SafetyCheckActivity layout to the activity's fields and sends clicks on two views to
 * its onViewClicked method. The constructor finds each view by id in the source view. It fills
 * tvTip, vCodeInput, vSendCode and progressBar, and attaches debouncing click listeners to the
 * send-code and close views. unbind reverses all of this exactly once: it nulls the fields,
 * detaches the listeners, and throws if it is called again.
 */
package com.pririvel.seller.user.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.SendCodeView;
import com.jalrator.android.framework.ui.text.VerificationCodeInput;

public class SafetyCheckActivity_ViewBinding implements Unbinder {
    private SafetyCheckActivity target;
    /**
     * Kept only so unbind can detach the click listeners; the activity never holds the close view
     * as a field.
     */
    private View viewSendCode;
    private View viewClose;

    public SafetyCheckActivity_ViewBinding(final SafetyCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time, naming the field, when the id is absent or
        // the view has another type. A layout mismatch therefore shows up here and not later as a
        // null field.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.vCodeInput = Utils.findRequiredViewAsType(source, R.id.v_code_input, "field 'vCodeInput'", VerificationCodeInput.class);
        // One lookup serves both the vSendCode field and the click binding, so castView only
        // checks the type of the view already found.
        view = Utils.findRequiredView(source, R.id.v_send_code, "field 'vSendCode' and method 'onViewClicked'");
        target.vSendCode = Utils.castView(view, R.id.v_send_code, "field 'vSendCode'", SendCodeView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The close icon is bound for its click alone, which is why unbind clears its listener but
        // has no field to null.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyCheckActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind already ran, so a second call
        // fails here before touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.vCodeInput = null;
        target.vSendCode = null;
        target.progressBar = null;

        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
