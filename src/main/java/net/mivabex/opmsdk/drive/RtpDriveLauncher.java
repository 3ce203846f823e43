/*
 * Routes takeover-dialog results into the owning MdTransparentViewActivity. Mode 1 opens its
 * scanner, and mode 99 starts RTPDriveActivity for a result with request code 2, then dismisses
 * and clears the activity's second dialog. Other modes do nothing, and closing finishes the
 * activity.
 */
package net.mivabex.opmsdk.drive;

import android.content.Intent;

/**
 * 接管弹框的回调：扫码、进入遥控页面或关闭页面
 */
public final class RtpDriveLauncher implements RtpConnectingDialog.ConnectingCallback {

    public final MdTransparentViewActivity activity;

    public RtpDriveLauncher(MdTransparentViewActivity activity) {this.activity = activity;}

    @Override
    public final void onSelected(int mode) {
        if (1 == mode) {
            activity.openScanKit();
        } else if (99 == mode) {
            Intent intent = new Intent(activity, RTPDriveActivity.class);
            intent.putExtra("vin", activity.vin);
            intent.putExtra("vinId", activity.vinId);
            // Unlike the MD launcher, no mdPV or vType extras are passed here.
            intent.putExtra("canCloseAeb", activity.canCloseAeb);
            activity.startActivityForResult(intent, 2);
            if (activity.secondDialog != null) {
                activity.secondDialog.dismissDialog();
                activity.secondDialog = null;
            }
        }
    }

    @Override
    public final void onClose() {
        activity.finish();
    }
}
