/*
 * Binds an UpdatePasswordActivity layout to the activity's seven view fields and routes clicks on
 * the eye icon, send-code view and confirm button to its single onViewClicked. The constructor
 * looks up every id in the source view and fails at once if any is missing or of the wrong type.
 * It keeps the three clickable views so unbind can detach their listeners after nulling the
 * fields, and a second unbind call throws.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;
    /**
     * The three clickable views are stored here because unbind needs them after the activity's
     * fields are nulled.
     */
    private View viewShowPassword;
    private View viewSendCode;
    private View viewSure;

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
        // One lookup fills the showPassword field and receives the click listener; castView then
        // only checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        viewShowPassword = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not toggle
        // visibility twice or submit twice.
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
        // All three listeners call the same onViewClicked, which tells the buttons apart by view
        // id.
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
        // The agreement text is only stored; its link taps are handled by the movement method set
        // in onCreate.
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUserName = null;
        target.editPassword = null;
        target.showPassword = null;
        target.editCheckCode = null;
        target.tvSendCode = null;
        target.tvSure = null;
        target.tvArrangement = null;

        // Clearing the listeners drops the closures that hold the activity, so the views no longer
        // keep it reachable.
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
