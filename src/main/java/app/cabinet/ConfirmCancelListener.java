/*
 * Click handler for a ConfirmDialog's cancel button: it closes the prompt without calling the
 * confirm callback.
 */
package app.cabinet;

import android.view.View;

public final class ConfirmCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmCancelListener(ConfirmDialog cd) {
        this.dialog = cd;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
