/*
 * Forwards a confirmed side door choice to the owner's selectListener with side type 1 and a door
 * key. It then dismisses the confirm dialog whether or not a listener is set.
 */
package app.cabinet;

import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

/**
 * 确认侧门操作 -> 反馈控制指令 -> 关闭确认对话框
 */
public final class DoorSelectForwarder implements ConfirmDialog.ConfirmCallback {
    
    
    public final DoorItemClickListener parent;
    public final int doorIndex;
    public final int sideType;
    
    
    public DoorSelectForwarder(DoorItemClickListener parent, int doorIndex) {
        this.parent = parent;
        this.doorIndex = doorIndex;
        sideType = 1;
    }
    
    
    @Override
    public void onConfirm(Object o) {
        VehicleSmartCabinetInfos item = (VehicleSmartCabinetInfos) o;
        if (parent.owner.selectListener != null) {
            String sideDoorName;
            if (doorIndex == 0) {
                sideDoorName = item.getDoorName();
            } else if (parent.owner.doorMode == 0 || parent.owner.doorMode == 2) {
                sideDoorName = parent.owner.reducedDoorKeys[doorIndex - 1];
            } else {
                sideDoorName = parent.owner.fullDoorKeys[doorIndex - 1];
            }
            parent.owner.selectListener.onDoorSelected(item, sideType, sideDoorName);
        }
        parent.owner.doorLoader.dismiss();
    }
    
}
