/*
 * Maps the connect dialog's chosen mode onto an action of the owning MdTransparentViewActivity:
 * mode 1 opens its scanner, and mode 99 starts MDPlayActivity for a result, passing the activity's
 * vehicle fields as extras. It then dismisses and clears the activity's first dialog. Any other
 * mode does nothing.
 */
package net.mivabex.opmsdk.drive;

import android.content.Intent;

/**
 * 接管弹框的回调：扫码或进入遥控页面
 */
public final class MdPlayLauncher implements ConnectVehicleDialog.ConnectResultCallback {

    public final MdTransparentViewActivity activity;

    public MdPlayLauncher(MdTransparentViewActivity activity) {this.activity = activity;}

    @Override
    public final void onResult(int mode) {
        if (1 == mode) {
            activity.openScanKit();
        } else if (99 == mode) {
            Intent intent = new Intent(activity, MDPlayActivity.class);
            intent.putExtra("vin", activity.vin);
            intent.putExtra("vinId", activity.vinId);
            intent.putExtra("mdPV", 1);

            intent.putExtra("canCloseAeb", activity.canCloseAeb);
            intent.putExtra("vType", activity.vehicleType);

            // The launch uses request code 2, and the first dialog is cleared only after the
            // launch, so the field is null once this returns.
            activity.startActivityForResult(intent, 2);
            if (activity.firstDialog != null) {
                activity.firstDialog.dismissDialog();
                activity.firstDialog = null;
            }
        }
    }


}
