/*
 * Shows a bottom-anchored confirm dialog with cancel and ok buttons, an optional close icon, and a
 * content container that callers fill with their own views. create attaches the three click
 * handlers once. The handlers read the listener fields at click time, so setCancelListener and
 * setOkListener take effect whenever they are called before the tap. Every setter returns this, so
 * a caller can build the dialog in one chained expression.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertBottomDialog extends DialogView {
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;

    ZAlertBottomDialog(Context context, int themeId, int resId) {
        super(context, themeId, resId);
    }

    public static ZAlertBottomDialog create(Context context) {
        final ZAlertBottomDialog dialog = new ZAlertBottomDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_bottom_alert_ok_cancel);
        View cancleView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View okView = dialog.getContentView().findViewById(R.id.tv_ok);
        View closeView = dialog.getContentView().findViewById(R.id.iv_close);
        // Cancel and ok each call their listener when one is set and then always dismiss, so a
        // listener cannot keep the dialog open.
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The close icon dismisses without calling either listener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.BOTTOM);

        return dialog;
    }

    public ZAlertBottomDialog showCloseButton() {
        getContentView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Adds each view as the last child of the content container, so repeated calls stack views in
     * call order.
     */
    public ZAlertBottomDialog addContentView(View view) {
        ((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
        return this;
    }

    /**
     * Hides both buttons plus the line and divider views. hideOkButton, by contrast, hides only ok
     * and the line and leaves cancel shown.
     */
    public ZAlertBottomDialog hideButtons() {
        getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getContentView().findViewById(R.id.line).setVisibility(View.GONE);
        getContentView().findViewById(R.id.divider).setVisibility(View.GONE);
        return this;
    }

    public ZAlertBottomDialog setCancelText(String cancelText) {
        ((TextView) getContentView().findViewById(R.id.tv_cancel))
                .setText(cancelText);
        return this;
    }

    public ZAlertBottomDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ZAlertBottomDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public ZAlertBottomDialog hideOkButton() {
        getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getContentView().findViewById(R.id.line).setVisibility(View.GONE);
        return this;
    }

    public ZAlertBottomDialog setOkText(String okText) {
        ((TextView) getContentView().findViewById(R.id.tv_ok))
                .setText(okText);
        return this;
    }

    public ZAlertBottomDialog setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setText(title);
        return this;
    }

    /**
     * Uses View.GONE, so the title gives up its space in the layout instead of leaving a blank
     * gap.
     */
    public ZAlertBottomDialog hideTitle() {
        ((TextView) getContentView().findViewById(R.id.tv_title))
                .setVisibility(View.GONE);
        return this;
    }

    /**
     * Package-level accessors that expose the stored listeners to other code in this package.
     */
    static View.OnClickListener getCancelListener(ZAlertBottomDialog dialog) {
        return dialog.cancelListener;
    }

    static View.OnClickListener getOkListener(ZAlertBottomDialog dialog) {
        return dialog.okListener;
    }

}
