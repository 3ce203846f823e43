/*
 * Handles the action button in one row of DoorStateAdapter. When the adapter has a listener, the
 * handler treats it as a DoorItemClickListener and closes its owner's dialog. It then either
 * toasts that the side door is already open or builds a confirmation prompt. The prompt's text
 * depends on the row position and the owner's doorMode. Its callback is a DoorSelectForwarder that
 * holds the listener and position, and the door is passed to show() as the data returned on
 * confirm.
 */
package app.cabinet;

import android.view.View;

import app.data.ToastUtils2;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;
import app.vehicle.StringUtils;

public final class DoorButtonClickListener implements View.OnClickListener {
    public final DoorStateAdapter adapter;
    public final VehicleSmartCabinetInfos door;
    public final int position;

    public DoorButtonClickListener(DoorStateAdapter adapter, VehicleSmartCabinetInfos door, int position) {
        this.adapter = adapter;
        this.door = door;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.listener != null) {
            final VehicleSmartCabinetInfos svo = this.door;
            final int i = this.position;
            // The cast throws ClassCastException if the adapter's listener is any other
            // DoorActionCallback implementation.
            final DoorItemClickListener listener = (DoorItemClickListener) adapter.listener;

            OpenSideDoorDialog.dismissDialog(listener.owner);

            if (svo.getSide() == 4) {
                // 顶柜门
            }

            if (svo.getSide() == 1 && svo.getDoorStatus() == 1) {
                // 侧门已开
                ToastUtils2.showToast(listener.dialogView.getContext(), "侧柜门已开启");
            } else if (listener.owner.doorLoader == null || !listener.owner.doorLoader.isShowing()) {
                // This is reached only when no prompt is showing, so taps while one is up do
                // nothing.
                OpenSideDoorDialog controller = listener.owner;
                controller.doorLoader = new ConfirmDialog();
                String confirmMessage;

                // Position 0 uses the door's own name. Other positions read the key at i - 1:
                // doorMode 0 or 2 uses reducedDoorKeys, any other mode uses fullDoorKeys. For
                // example, i = 2 in mode 1 reads fullDoorKeys[1].
                if (i == 0) {
                    confirmMessage = StringUtils.newBuilder("确定开启").append(svo.getDoorName()).append("吗？").toString();
                } else {
                    String doorKey;

                    if (controller.doorMode != 0 && controller.doorMode != 2) {
                        // i - 1 must fall within the chosen array, or an
                        // ArrayIndexOutOfBoundsException is thrown.
                        doorKey = controller.fullDoorKeys[i - 1];
                    } else {
                        doorKey = controller.reducedDoorKeys[i - 1];
                    }

                    // Keys are compared ignoring case, so "SideLeft" and "sideleft" give the same
                    // text.
                    if (doorKey.equalsIgnoreCase("sideLeft")) {
                        confirmMessage = "确定开启侧门-左吗？";
                    } else if (doorKey.equalsIgnoreCase("sideRight")) {
                        // In modes 0 and 2, sideRight reads as the plain side door, because those
                        // modes show a single side door. In other modes it reads as the right side
                        // door.
                        if (controller.doorMode != 0 && controller.doorMode != 2) {
                            confirmMessage = "确定开启侧门-右吗？";
                        } else {
                            confirmMessage = "确定开启侧门吗？";
                        }
                    } else if (doorKey.equalsIgnoreCase("backDoor")) {
                        confirmMessage = "确定开启后门吗？";
                    } else {
                        // Any unrecognised key still opens a prompt, with this placeholder text.
                        confirmMessage = "未知";
                    }
                }

                listener.owner.doorLoader.contentText = confirmMessage;
                listener.owner.doorLoader.callback = new DoorSelectForwarder(listener, i);
                listener.owner.doorLoader.show(listener.activity, svo);
            }
        }
    }
}
