/*
 * Shows a top-anchored memo with a single message view, using a transparent theme and closing when
 * the user touches outside it. create only sets the animation, gravity and outside-touch behavior.
 * setMessage fills tv_text and returns the dialog for chaining.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * 权限相关备注弹窗
 */

public class ZPermissionMemoDialog extends DialogView {

    ZPermissionMemoDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }

    public static ZPermissionMemoDialog create(final Context context) {
        final ZPermissionMemoDialog dialog = new ZPermissionMemoDialog(context, R.style.DialogTransparentTheme,
                R.layout.dialog_permission_memo);

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.TOP);
        dialog.setCancelableOnTouchOutside(true);

        return dialog;
    }

    public ZPermissionMemoDialog setMessage(String message) {
        ((TextView) getContentView().findViewById(R.id.tv_text)).setText(message);
        return this;
    }
}
