/*
 * Handles the connect dialog's result. Result 1 opens the scan activity. Result 99 starts MD
 * driving with the vehicle's identifiers, protocol version, type and the AEB flag, then closes the
 * drive session. Other values do nothing.
 */
package app.vehicle;

import android.content.Intent;

import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.drive.ConnectVehicleDialog;
import net.mivabex.opmsdk.drive.MDPlayActivity;

/**
 * 连接车辆结果回调：进入MD驾驶界面
 */
public final class DriveAwayCallback implements ConnectVehicleDialog.ConnectResultCallback {
    public final VehicleDetailActivity activity;
    public DriveAwayCallback(VehicleDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onResult(int result) {
        if (1 == result) {
            VehicleDetailActivity.openScanKitActivity(activity);
        } else if (99 == result) {
            // The extras are read from activity.vehicleDetail at launch, not from the detail the
            // dialog was shown with.
            Intent intent = new Intent(activity, MDPlayActivity.class);
            intent.putExtra("vin", activity.vehicleDetail.getVin());
            intent.putExtra("vinCode", activity.vehicleDetail.getVinCode());
            intent.putExtra("vinId", activity.vehicleDetail.getVinId());
            intent.putExtra("mdPV", activity.vehicleDetail.getMdProtocolVersion());
            intent.putExtra("canCloseAeb", activity.canCloseAeb);
            intent.putExtra("vType",activity.vehicleDetail.getVType());
            activity.startActivityForResult(intent, 2);
            if (null != activity.driveSession) {
                activity.driveSession.dismissDialog();
                // Nulling the session lets DriveModeListener create a fresh connect dialog on the
                // next selection.
                activity.driveSession = null;
            }
        }
    }
}
