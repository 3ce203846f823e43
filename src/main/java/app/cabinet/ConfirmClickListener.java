/*
 * Handles taps on the battery sheet's confirm button. It first checks the vehicle distance, then,
 * unless a request is already running, switches the button to its opening state and sends the open
 * command.
 */
package app.cabinet;

import android.text.TextUtils;
import android.view.View;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BatteryConfirmDialog dialog;
    public final BatteryControlInfo info;

    public ConfirmClickListener(BatteryConfirmDialog batteryConfirmDialog, BatteryControlInfo batteryControlInfo) {
        this.dialog = batteryConfirmDialog;
        this.info = batteryControlInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!BatteryConfirmDialog.isDistanceAllowed(
            this.dialog, this.info.getDistance())) {
            return;
        }
        // The label doubles as the in-flight flag: while it reads opening_door, further taps send
        // nothing until handleResponse restores it.
        if (!TextUtils.equals(this.dialog.confirmText.getText().toString(),
            this.dialog.activity.getResources().getText(R.string.opening_door))) {
            this.dialog.confirmLayout.setBackgroundResource(R.drawable.shape_button_confirm_unclick_bg);
            BatteryConfirmDialog batteryConfirmDialog = this.dialog;
            batteryConfirmDialog.confirmText.setText(batteryConfirmDialog.activity.getResources().getText(R.string.opening_door));
            this.dialog.progressIndicator.setVisibility(View.VISIBLE);
            this.dialog.progressIndicator.setIndeterminate(true);
            // Resetting the count gives each tap a fresh retry allowance in handleResponse.
            this.dialog.retryCount = 0;
            this.dialog.sendOpenCommand(this.info);
        }
    }
}
