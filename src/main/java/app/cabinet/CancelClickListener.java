/*
 * Closes the battery confirmation sheet on a cancel tap; dismissDialog does nothing if the sheet
 * is already closed.
 */
package app.cabinet;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BatteryConfirmDialog dialog;

    public CancelClickListener(BatteryConfirmDialog batteryConfirmDialog) {
        this.dialog = batteryConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
