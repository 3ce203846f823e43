/*
 * Checks a cage command from the door selection panel against the activity's current vehicle
 * state. If the vehicle is moving or the matching limit is already set, it shows a toast and
 * stops. Otherwise it forwards the command to the presenter.
 */
package app.vehicle;

import android.widget.Toast;

import app.cabinet.DoorSelectPanel;

import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.models.VehicleDetail;

/**
 * 车门选择面板的监听
 */
public final class CageControlListener implements DoorSelectPanel.Callback2 {
    public final VehicleDetailActivity activity;
    public final VehicleDetail detail;
    public CageControlListener(VehicleDetailActivity activity, VehicleDetail detail){
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onCageCommand(int operate) {
        // The checks read activity.vehicleDetail, while the constructor's detail is only passed on
        // to the presenter.
        if (activity.vehicleDetail.getVehicleSpeed() > 0) {
            Toast.makeText(activity, "车辆行驶中，无法操作!",Toast.LENGTH_SHORT).show();
            return;
        }
        if ((operate == 1 || operate == 0) && activity.vehicleDetail.getFrontLimit() == 1) {
            Toast.makeText(activity, "笼箱已关闭",Toast.LENGTH_SHORT).show();
            return;
        }
        if (operate == 2 && activity.vehicleDetail.getRearLimit() == 1) {
            Toast.makeText(activity, "笼箱已打开",Toast.LENGTH_SHORT).show();
            return;
        }
        // With motor version "3.0", operate 0 is sent as 3. The limit checks above still see the
        // original 0.
        if (operate == 0 && activity.vehicleDetail.getCageMotorVersion().equals("3.0")) {
            operate = 3;
        }
        if(activity.presenter!=null){
            activity.presenter.requestCageControl(operate, detail, 0);
        }
    }
}
