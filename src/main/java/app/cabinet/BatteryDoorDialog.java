/*
 * Holds the state that the battery door dialog's listeners share: the vehicle fields for the open
 * request, the door list dialog, the current confirm dialog and the door names.
 */
package app.cabinet;

import app.dialog2.BottomDialogFragment;

import java.util.ArrayList;

/**
 * 打开电池舱对话框
 */
public final class BatteryDoorDialog {
    
    public String distance, vin, vinId;
    
    public BottomDialogFragment dialog;
    public BatteryConfirmDialog dialogState;
    
    public String[] batteryDoorNames = {"左电池舱", "右电池舱"};
    public ArrayList doorNameList = new ArrayList<String>();
    
    
    /**
     * 释放电池舱对话框
     */
    public static void dismissDialog(BatteryDoorDialog controller) {
        // The null check makes a repeat dismissal do nothing.
        if (controller.dialog != null) {
            controller.dialog.dismiss();
            controller.dialog = null;
        }
    }
    
}
