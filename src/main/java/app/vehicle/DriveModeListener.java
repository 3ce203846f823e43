/*
 * Reacts to the driving mode chosen in the selection dialog. It stores the mode as the activity's
 * pending action and sets the upload event type. Mode 0 opens a connect dialog wired to
 * DriveAwayCallback, and mode 1 opens an RTP connecting dialog wired to RtpDriveCallback, each
 * after switching the log file. Any selection, or a cancel, then dismisses and clears the upgrade
 * dialog.
 */
package app.vehicle;

import com.mivabex.md.util.LogNUtils;

import app.data.EventUploader;
import app.dialog.ModeSelectDialog;

import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.drive.ConnectVehicleDialog;
import net.mivabex.opmsdk.drive.RtpConnectingDialog;
import net.mivabex.opmsdk.models.VehicleDetail;

/**
 * 驾驶模式选择
 */
public final class DriveModeListener implements ModeSelectDialog.ModeListener {
    public final VehicleDetailActivity activity;
    public final VehicleDetail detail;
    public DriveModeListener(VehicleDetailActivity activity, VehicleDetail detail){
        this.activity = activity;
        this.detail = detail;
    }
    @Override
    public final void onModeSelected(int mode) {
        // Stored even for modes other than 0 and 1, which open no dialog.
        activity.pendingAction = mode;
        if (0 == mode) {
            EventUploader.eventType = "1";
            // 连接对话框已在显示时不再重复创建
            if (null == activity.driveSession || null == activity.driveSession.connectingDialog || !activity.driveSession.connectingDialog.getShowsDialog()) {
                activity.driveSession = new ConnectVehicleDialog();
                activity.driveSession.resultCallback = new DriveAwayCallback(activity);
                LogNUtils.setLogFile(activity.createLogFile());
                activity.driveSession.showDialog(activity, detail);
            }
        } else if(1==mode){
            EventUploader.eventType = "2";
            // Same guard as mode 0: a new controller is built only when none exists, it has no
            // dialog, or that dialog is not showing.
            if (null == activity.driveTaskController || null == activity.driveTaskController.connectDialog || !activity.driveTaskController.connectDialog.getShowsDialog()){
                activity.driveTaskController = new RtpConnectingDialog();
                activity.driveTaskController.listener = new RtpDriveCallback(activity);
                LogNUtils.setLogFile(activity.createLogFile());
                activity.driveTaskController.show(activity,detail);
            }
        }
        // Runs for every mode, including ones that open nothing.
        if (activity.upgradeDialog != null) {
            activity.upgradeDialog.dismiss();
            activity.upgradeDialog = null;
        }
    }

    @Override
    public final void cancel() {
        if (activity.upgradeDialog != null) {
            activity.upgradeDialog.dismiss();
            activity.upgradeDialog = null;
        }
    }
}
