package drive.callback;

import android.widget.Toast;

import app.cellular.CellularManager;
import app.cellular.GearStatus;
import net.mivabex.opmsdk.drive.RTPDriveActivity;

/**
 * What the cellular link reports while the remote drive screen is open: the vehicle's state, a failure, or that no
 * state has come for a while (the link broke).
 */
public final class DriveEventHandler implements CellularManager.Callback2 {
    private final RTPDriveActivity activity;

    public DriveEventHandler(RTPDriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(GearStatus status) {
        activity.vehicleGearSource = status;
        activity.driver.offlineCode = status.code;
        activity.currentHint = activity.driver.getStatusText(status.code);
        activity.modelHintText.setText(activity.currentHint);
        activity.currentLightRes = activity.driver.getColorRes(status.code);
        activity.modelHintLight.setBackgroundResource(activity.currentLightRes);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        activity.showDisconnectDialog(activity, 1);
    }

    @Override
    public void onUpdate() {
        RTPDriveActivity.refreshHint(activity);
        activity.showDisconnectDialog(activity, 0);
    }
}
