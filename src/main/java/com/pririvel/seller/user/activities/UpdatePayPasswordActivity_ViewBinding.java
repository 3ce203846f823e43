/*
 * Binds an UpdatePayPasswordActivity layout to the activity's seven view fields and sends clicks
 * on the eye icon, send-code view and confirm button to its single onViewClicked. The constructor
 * finds each view by id in the source view, failing at once on a missing id or wrong type. It
 * keeps the three clickable views so unbind can remove their listeners once the fields are nulled;
 * unbind works only once and throws on a repeat call.
 */
package com.pririvel.seller.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
    private UpdatePayPasswordActivity target;
    /**
     * Held only so unbind can reach the clickable views after the activity's fields are cleared.
     */
    private View viewShowPassword;
    private View viewSendCode;
    private View viewSure;

    public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // tvPhone is display-only, receiving the formatted mobile in onCreate, so it gets no
        // listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
        // One lookup fills the showPassword field and receives the click listener; castView checks
        // that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        viewShowPassword = view;
        // The debouncing listener ignores rapid repeat taps, so one double tap cannot trigger two
        // submits or two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement text needs no click binding; its links work through the movement method
        // set in onCreate.
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdatePayPasswordActivity target = this.target;
        // target is nulled on the first unbind, so this check makes any later call fail instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.editPassword = null;
        target.showPassword = null;
        target.editCheckCode = null;
        target.tvSendCode = null;
        target.tvSure = null;
        target.tvArrangement = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
