/*
 * Handles a door row chosen in the door list dialog. It closes that list and turns down two cases
 * with a toast. Otherwise it opens a confirmation prompt. The prompt's confirm action forwards the
 * door and the row index to the controller's doorSelectListener.
 */
package app.cabinet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.data.ToastUtils2;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class DoorActionListener implements DoorListAdapter.DoorCallback {
    public final SideDoorController controller;
    public final View view;
    public final FragmentActivity activity;

    @Override
    public final void onItemSelected(VehicleSmartCabinetInfos door, VehicleSmartCabinetInfos firstDoor, final int index) {
        // The list is closed before the checks, so it stays closed even when a toast turns the
        // action down.
        SideDoorController.dismissDialog(this.controller);

        // Side 4 is refused while firstDoor's magnetic state is 1.
        if (door.getSide() == 4 && firstDoor.getMagneticState() == 1) {
            ToastUtils2.showToast(this.view.getContext(), "侧门打开时不允许操作，关闭侧门后重试");
            return;
        }

        // A side 1 door with status 1 is reported as already open and goes no further.
        if (door.getSide() == 1 && door.getDoorStatus() == 1) {
            ToastUtils2.showToast(this.view.getContext(), "侧柜门已开启");
            return;
        }

        // A new prompt is made only when none is showing, so repeated taps while one is up are
        // ignored.
        if (this.controller.confirmDialog == null || !this.controller.confirmDialog.isShowing()) {
            this.controller.confirmDialog = new ConfirmDialog();
            // 顶柜门
            String topDoorText = index == 0 ? "确定关闭顶门吗？" : "确定打开顶门吗？";
            // 侧柜门
            this.controller.confirmDialog.contentText = door.getSide() == 1 ? "确定开启侧门吗？" : topDoorText;
            // The argument is the door passed to show() below, cast back. index is the value
            // captured from this call.
            this.controller.confirmDialog.callback = new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm(Object o) {
                    VehicleSmartCabinetInfos vehicleSmartCabinetInfos = (VehicleSmartCabinetInfos) o;

                    if (controller.doorSelectListener != null) {
                        controller.doorSelectListener.onDoorSelected(vehicleSmartCabinetInfos, index);
                    }
                    // The confirm listener calls dismiss again after this, which is then a no-op.
                    controller.confirmDialog.dismiss();
                }
            };
            this.controller.confirmDialog.show(this.activity, door);
        }
    }

    public DoorActionListener(SideDoorController ctl, View view, FragmentActivity action) {
        this.controller = ctl;
        this.view = view;
        this.activity = action;
    }
}
