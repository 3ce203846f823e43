/*
 * Handles the open option: when a callback is set, it marks option 1 selected, refreshes the panel
 * and sends cage command 2. Without a callback nothing happens, and option and command numbers
 * differ.
 */
package app.cabinet;

import android.view.View;

import app.vehicle.CageControlListener;

/**
 * 选项点击事件：打开
 */
public final class CageOpenClickListener implements View.OnClickListener {
    
    public final DoorSelectPanel controller;
    
    
    public CageOpenClickListener(DoorSelectPanel controller) {
        this.controller = controller;
    }
    
    
    @Override
    public void onClick(View v) {
        if (controller.callback != null) {
            controller.selectedIndex = 1;
            DoorSelectPanel.refreshSelection(controller);
            ((CageControlListener) controller.callback).onCageCommand(2);
        }
    }
    
}
