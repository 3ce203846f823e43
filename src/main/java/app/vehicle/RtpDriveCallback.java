/*
 * Handles the RTP connecting dialog's result like the MD callback does. It starts the RTP driving
 * activity without protocol version or vehicle type extras, then clears the drive task controller.
 * onClose does nothing.
 */
package app.vehicle;

import android.content.Intent;

import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.drive.RTPDriveActivity;
import net.mivabex.opmsdk.drive.RtpConnectingDialog;

/**
 * 连接车辆结果回调：进入RTP驾驶界面
 */
public final class RtpDriveCallback implements RtpConnectingDialog.ConnectingCallback{
    public final VehicleDetailActivity activity;
    public RtpDriveCallback(VehicleDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClose() {
    }

    @Override
    public final void onSelected(int result) {
        if (1 == result) {
            VehicleDetailActivity.openScanKitActivity(activity);
        } else if (99 == result) {

            // Extras come from activity.vehicleDetail at launch time, not from the detail passed
            // when the dialog was shown.
            Intent intent = new Intent(activity, RTPDriveActivity.class);
            intent.putExtra("vin", activity.vehicleDetail.getVin());
            intent.putExtra("vinCode", activity.vehicleDetail.getVinCode());
            intent.putExtra("vinId", activity.vehicleDetail.getVinId());
            intent.putExtra("canCloseAeb", activity.canCloseAeb);
            activity.startActivityForResult(intent, 2);
            if (null != activity.driveTaskController) {
                activity.driveTaskController.dismissDialog();
                // Nulling the controller lets DriveModeListener build a fresh RtpConnectingDialog
                // on the next mode 1 selection.
                activity.driveTaskController = null;
            }
        }
    }
}
