/*
 * Wires the views of a LoginActivity to its fields and click handlers, then detaches them again.
 * The constructor looks up each view by resource id in the given source view, assigns the typed
 * ones to the activity's fields, and attaches listeners that forward clicks to the activity. Views
 * that receive a listener are also kept in this object's own fields, so that unbind() can clear
 * the activity's fields and remove those listeners. Call the constructor first and unbind() at
 * most once after it.
 */
package com.pririvel.seller.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null while bindings are live and set to null by
     * unbind(), which is how a second unbind() call is detected.
     */
    private LoginActivity target;

    /**
     * Holds each view that received a click listener, so unbind() can remove that listener; views
     * bound only as fields are not kept here.
     */
    private View view7043;
    private View view7274;
    private View view7269;
    private View viewTvLogoSms;
    private View viewIvSelectArrangement;
    private View viewIvRememberPwd;
    private View viewIvLogoWx;
    private View viewIvClose;

    /**
     * Each lookup throws if the id is missing from source or the view has the wrong type, so the
     * layout must contain every id used here; the quoted text names the field or method in that
     * error message.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
        // The view is first looked up untyped and then cast, because the same view is needed both
        // as the typed field and as the click target.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        view7043 = view;
        // Rapid repeated clicks are collapsed by the debouncing listener; every listener in this
        // class except the close button's calls target.onViewClicked(v), so the activity must
        // branch on v.getId().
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
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithDelete.class);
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
        target.llLoginSms = Utils.findRequiredViewAsType(source, R.id.ll_login_sms, "field 'llLoginSms'", LinearLayout.class);
        target.llLoginAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_logo_sms, "field 'tvLogoSms' and method 'onViewClicked'");
        target.tvLogoSms = Utils.castView(view, R.id.tv_logo_sms, "field 'tvLogoSms'", TextView.class);
        viewTvLogoSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
        target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
        viewIvSelectArrangement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwitchFlavorSpinner = Utils.findRequiredViewAsType(source, R.id.switchflavorspinner, "field 'mSwitchFlavorSpinner'", SwitchFlavorSpinner.class);
        view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onViewClicked'");
        target.ivRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
        viewIvRememberPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click: no activity field receives it, so unbind() clears
        // nothing on the activity for it.
        view = Utils.findRequiredView(source, R.id.iv_logo_wx, "method 'onViewClicked'");
        viewIvLogoWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other views, the close button calls onCloseLogin() with no argument rather
        // than onViewClicked(v).
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseLogin'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseLogin();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is read and cleared before any other work, so a second call fails here with
        // "Bindings already cleared." instead of running into already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views it was given.
        target.editUserName = null;
        target.editPassword = null;
        target.showPassword = null;
        target.tvSure = null;
        target.llLogin = null;
        target.tvLoginTitle = null;
        target.viewBg = null;
        target.editPhone = null;
        target.editCheckCode = null;
        target.tvSendCode = null;
        target.llLoginSms = null;
        target.llLoginAccount = null;
        target.tvLogoSms = null;
        target.tvArrangement = null;
        target.ivSelectArrangement = null;
        target.mSwitchFlavorSpinner = null;
        target.ivRememberPwd = null;

        // Each anonymous listener holds a reference to the activity, so it is removed from its
        // view before this object forgets that view; these calls assume the constructor completed
        // and set every stored view.
        view7043.setOnClickListener(null);
        view7043 = null;
        view7274.setOnClickListener(null);
        view7274 = null;
        view7269.setOnClickListener(null);
        view7269 = null;
        viewTvLogoSms.setOnClickListener(null);
        viewTvLogoSms = null;
        viewIvSelectArrangement.setOnClickListener(null);
        viewIvSelectArrangement = null;
        viewIvRememberPwd.setOnClickListener(null);
        viewIvRememberPwd = null;
        viewIvLogoWx.setOnClickListener(null);
        viewIvLogoWx = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
