/*
 * Handles the bottom dialog fragment's cancel by dismissing the battery door dialog through the
 * same static helper the close icon uses, which also clears the controller's reference.
 */
package app.cabinet;

import app.dialog2.BottomDialogFragment;

/**
 * 取消按钮监听
 */
public final class BatteryDialogCancelListener implements BottomDialogFragment.Cancellable {
    
    public final BatteryDoorDialog controller;
    
    
    public BatteryDialogCancelListener(BatteryDoorDialog controller) {
        this.controller = controller;
    }
    
    
    // 取消回调
    @Override
    public void cancel() {
        BatteryDoorDialog.dismissDialog(controller);
    }
    
}
