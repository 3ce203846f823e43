/*
 * Shows at most one loading dialog at a time, held in a static field. showDialog needs an
 * unfinished Activity behind the given context. While the held dialog is showing and attached,
 * showDialog only updates its message; otherwise it inflates and shows a new one. Any dismissal,
 * whether through dismiss() or by the dialog itself, clears the field so the next call builds
 * afresh, and an error while showing also leaves the field null.
 */
package com.jalrator.android.framework.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class LoadingDialog {
    /**
     * The shared dialog, or null when none is held.
     */
    private static InteriorDialog dialog;

    /**
     * Tracks window attachment through the attach and detach callbacks. dismiss and showDialog
     * treat a detached dialog as not reusable.
     */
    static class InteriorDialog extends Dialog {

        private TextView messageView;
        private boolean detached;

        public InteriorDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        public boolean isDetached() {
            return detached;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            detached = false;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            detached = true;
        }

        static TextView getMessageView(InteriorDialog dialog) {
            return dialog.messageView;
        }

        static void setMessageView(InteriorDialog dialog, TextView messageView) {
            dialog.messageView = messageView;
        }
    }

    /**
     * Calls Dialog.dismiss only on a dialog that is showing and attached, but clears the field in
     * every case, so a hidden or detached dialog is dropped rather than reused.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing() && !dialog.isDetached()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = null;
    }

    public static void show(Context context) {
        // A null message hides the text view.
        showMessage(context, null);
    }

    public static void showText(Context context, int stringId) {
        showMessage(context, context.getText(stringId));
    }

    public static void showMessage(Context context, CharSequence message) {
        showDialog(context, message, false, null);
    }

    public static void showCancelable(Context context, CharSequence message, boolean cancelable) {
        showDialog(context, message, cancelable, null);
    }

    /**
     * Returns without showing anything when no Activity is found or it is finishing, and cancels
     * any toast first. On the reuse path only the message changes; cancelable and cancelListener
     * from this call are ignored. For example, showCancelable(ctx, "A", true) over a
     * non-cancelable dialog sets the text to "A" and keeps the close icon hidden.
     */
    public static void showDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {
            Activity activity = ContextUtil.getActivity(context);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ToastUtil.cancelToast();

            if (dialog != null && dialog.isShowing() && !dialog.isDetached()) {
                if (!TextUtils.isEmpty(message)) {
                    InteriorDialog.getMessageView(dialog).setText(message);
                    InteriorDialog.getMessageView(dialog).setVisibility(View.VISIBLE);
                } else {
                    InteriorDialog.getMessageView(dialog).setVisibility(View.GONE);
                }
                return;
            }

            final InteriorDialog loadingDialog = new InteriorDialog(activity, R.style.LoadingDialog);
            View contentView = View.inflate(activity, R.layout.loading_dialog, null);
            int padding = DensityUtil.dpToPx(activity.getApplicationContext(), 10.0F);
            int padding_top = DensityUtil.dpToPx(activity.getApplicationContext(), 20.0F);
            contentView.setPadding(padding, padding_top, padding, padding_top);
            TextView textView = contentView.findViewById(R.id.text1);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            // The close icon appears only for cancelable dialogs. Tapping it cancels the dialog,
            // which runs the cancel listener and then the dismiss listener set below.
            iv_close.setVisibility(cancelable ? View.VISIBLE : View.GONE);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.cancel();
                }
            });
            if (!TextUtils.isEmpty(message)) {
                textView.setText(message);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            InteriorDialog.setMessageView(loadingDialog, textView);
            loadingDialog.setContentView(contentView);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();

            if (cancelListener != null) {
                loadingDialog.setOnCancelListener(cancelListener);
            }
            // Every dismissal goes through dismiss() while the static reference still holds this
            // dialog, so it is cleared. By then isShowing() is false, so it only nulls the field.
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (LoadingDialog.dialog == dialog) {
                        dismiss();
                    }
                }
            });
            // Assigned only after show() returned, so a failure before this point leaves no
            // reference behind.
            dialog = loadingDialog;
        } catch (Throwable e) {
            // Catches any failure, including one on the reuse path. The next call then builds a
            // new dialog.
            dialog = null;
        }
    }
}
