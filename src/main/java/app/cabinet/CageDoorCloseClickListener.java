/*
 * Handles the close option: when a callback is set, it marks option 3 selected, refreshes the
 * panel and sends cage command 1. Without a callback the tap does nothing.
 */
package app.cabinet;

import android.view.View;

import app.vehicle.CageControlListener;

public final class CageDoorCloseClickListener implements View.OnClickListener {
    
    public final DoorSelectPanel controller;
    
    
    public CageDoorCloseClickListener(DoorSelectPanel controller) {
        this.controller = controller;
    }
    
    
    @Override
    public void onClick(View v) {
        if (controller.callback != null) {
            controller.selectedIndex = 3;
            DoorSelectPanel.refreshSelection(controller);
            ((CageControlListener) controller.callback).onCageCommand(1);
        }
    }
    
}
