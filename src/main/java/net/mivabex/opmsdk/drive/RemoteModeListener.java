/*
 * Handles CellularManager events for an RtpConnectingDialog; only onError acts. It marks the
 * dialog offline, refreshes its buttons, switches it to a failed-entry tip with cancel and retry
 * buttons, and shows the error text as a toast.
 */
package net.mivabex.opmsdk.drive;

import android.widget.Toast;

import app.cellular.CellularManager;
import app.cellular.GearStatus;

public final class RemoteModeListener implements CellularManager.Callback2 {
    @Override
    public void onUpdate() {
    }

    public RemoteModeListener(RtpConnectingDialog dialog) {
        owner = dialog;
    }

    public final RtpConnectingDialog owner;

    @Override
    public void onStatus(GearStatus gearStatus) {

    }

    @Override
    public void onError(String error) {
        owner.offline = true;
        owner.updateButtons();
        owner.setTipsText("遥控模式进入失败，请重试");
        owner.setCancelText("取消");
        owner.setConfirmText("重试", 0);
        String errorText = error;
        // The toast needs both the dialog and its context to still exist.
        if (owner.connectDialog != null && owner.connectDialog.getContext() != null) {
            Toast.makeText(owner.connectDialog.getContext(), errorText, Toast.LENGTH_SHORT).show();
        }
    }
}
