/*
 * Shows a bottom-sheet confirmation prompt with content, cancel and confirm texts, and routes its
 * two buttons to ConfirmCancelListener and ConfirmClickListener2. show() first closes any prompt
 * this object already holds, then builds a BottomDialogFragment and binds the texts and listeners
 * once its view exists. The fragment returned by showDialog() is kept in dialog. The texts and
 * callback fields are read when the view is created and when confirm is tapped, so set them before
 * show(). dismiss() and isShowing() both work only from that single held fragment.
 */
package app.cabinet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.BottomDialogFragment;
import net.mivabex.opmsdk.R;

/**
 * 确认弹窗
 */
public final class ConfirmDialog {
    /**
     * A null or empty text leaves the layout's own text on that view.
     */
    public String contentText;
    public String cancelText;
    public String confirmText;
    /**
     * Receives the object given to show() when confirm is tapped; with no callback, confirm only
     * closes the prompt.
     */
    public ConfirmCallback callback;
    public BottomDialogFragment dialog;

    public final void show(FragmentActivity activityParam, final Object dataParam) {
        // Closing the held prompt first stops a second show() from leaving an earlier fragment
        // open and untracked.
        dismiss();
        final BottomDialogFragment dialogRef = BottomDialogFragment.newInstance(activityParam.getSupportFragmentManager());

        dialogRef.viewListener = new BottomDialogFragment.ViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {
                TextView contentTextView = view.findViewById(R.id.tv_content_tips);
                TextView cancelTextView = view.findViewById(R.id.tv_cancel);
                TextView confirmTextView = view.findViewById(R.id.tv_confirm);

                if (!TextUtils.isEmpty(contentText)) {
                    contentTextView.setText(contentText);
                }
                if (!TextUtils.isEmpty(cancelText)) {
                    cancelTextView.setText(cancelText);
                }
                if (!TextUtils.isEmpty(confirmText)) {
                    confirmTextView.setText(confirmText);
                }

                cancelTextView.setOnClickListener(new ConfirmCancelListener(ConfirmDialog.this));
                // The data captured here is what the callback receives, not any value set later.
                confirmTextView.setOnClickListener(new ConfirmClickListener2(ConfirmDialog.this, dataParam));
            }
        };
        // Cancelling the sheet goes through dismiss() so the held reference is cleared as well.
        dialogRef.cancelListener = new BottomDialogFragment.Cancellable() {
            @Override
            public void cancel() {
                dismiss();
            }
        };
        dialogRef.layoutRes = R.layout.confirm_dialog;
        dialogRef.dimAmount = 0.9F;
        dialogRef.tag = "BottomDialog";
        this.dialog = dialogRef.showDialog();
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            // Clearing the field makes repeated calls harmless and makes isShowing() report false.
            this.dialog = null;
        }
    }

    public final boolean isShowing() {
        // This is true only while a fragment is held and that fragment is set to show as a dialog.
        return this.dialog != null && this.dialog.getShowsDialog();
    }

    /**
     * The callback's type parameter is not checked, so receivers cast the data themselves.
     */
    public interface ConfirmCallback<T> {
        void onConfirm(T data);
    }
}
