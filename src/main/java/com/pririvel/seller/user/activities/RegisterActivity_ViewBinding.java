/*
 * Wires the views of a RegisterActivity to its fields and click handlers, then detaches them
 * again. The constructor looks up the two text fields, the show-password icon, the code field, the
 * send-code view, the submit button and the agreement text by id, and gives the three clickable
 * ones listeners that call target.onViewClicked. Those three views are also kept here so unbind()
 * can remove their listeners after clearing the activity's fields.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks the bindings as already
     * cleared.
     */
    private RegisterActivity target;

    /**
     * These three fields hold exactly the views that got listeners, so they are the only ones
     * unbind() detaches.
     */
    private View view7043;
    private View view7269;
    private View view7274;

    /**
     * Any id missing from source, or bound to a view of the wrong class, makes the lookup throw,
     * so construction fails as a whole rather than leaving fields null.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        view7043 = view;
        // All three listeners forward to the same method, which tells the clicks apart by view id;
        // the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
        view7269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
        view7274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // The target is cleared before the fields, so a second call throws at this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUserName = null;
        target.editPassword = null;
        target.showPassword = null;
        target.editCheckCode = null;
        target.tvSendCode = null;
        target.tvSure = null;
        target.tvArrangement = null;

        // Removing the listeners releases their references to the activity, which the anonymous
        // classes capture.
        view7043.setOnClickListener(null);
        view7043 = null;
        view7269.setOnClickListener(null);
        view7269 = null;
        view7274.setOnClickListener(null);
        view7274 = null;
    }
}
