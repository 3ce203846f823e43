/*
 * Wires UserInfoHeaderView's @BindView fields and its @OnClick targets to the inflated header
 * views, and detaches them again in unbind. A view that is both a field and a click target is
 * looked up once and then cast. Each click target gets a debouncing listener that passes the
 * tapped view on, so onViewClicked can switch on its id. The four click targets are also held here
 * so unbind can remove their listeners.
 */
package com.pririvel.seller.user.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.SimpleGridView;

public class UserInfoHeaderView_ViewBinding implements Unbinder {
    private UserInfoHeaderView target;

    /**
     * Held only so that unbind can clear the listeners on these views.
     */
    private View avatarView;
    private View nameView;
    private View messageView;
    private View settingView;

    public UserInfoHeaderView_ViewBinding(final UserInfoHeaderView target, View source) {
        this.target = target;

        View view;
        // The background image is bound as a field only, and no listener is set on it here.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ZImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        // One lookup serves both the field and the click listener, and castView checks the type.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ZImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gridHeaderMenu = Utils.findRequiredViewAsType(source, R.id.grid_header_menu, "field 'gridHeaderMenu'", SimpleGridView.class);
        target.llSetting = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
        // The message and setting icons get click listeners but no fields.
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoHeaderView target = this.target;
        // Throws on a second unbind, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.gridHeaderMenu = null;
        target.llSetting = null;

        // All four listeners are removed, so these views no longer call back into the header.
        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
