/*
 * Click handler for a ConfirmDialog's confirm button: it passes the stored data to the dialog's
 * callback, if one is set, and then dismisses the dialog.
 */
package app.cabinet;

import android.view.View;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final Object data;

    @Override
    public final void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm(this.data);
        }

        // This runs after the callback, so a callback that already dismissed the prompt leaves
        // dialog null, and this call then does nothing.
        this.dialog.dismiss();
    }

    public ConfirmClickListener2(ConfirmDialog cd, Object data) {
        this.dialog = cd;
        this.data = data;
    }
}
