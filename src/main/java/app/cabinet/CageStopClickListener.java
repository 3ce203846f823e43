/*
 * Handles the stop option: when a callback is set, it marks option 2 selected, refreshes the panel
 * and sends cage command 0, so option and command numbers differ.
 */
package app.cabinet;

import android.view.View;

import app.vehicle.CageControlListener;

public final class CageStopClickListener implements View.OnClickListener {
    
    public final DoorSelectPanel controller;
    
    
    public CageStopClickListener(DoorSelectPanel controller) {
        this.controller = controller;
    }
    
    
    @Override
    public void onClick(View v) {
        if (controller.callback != null) {
            controller.selectedIndex = 2;
            DoorSelectPanel.refreshSelection(controller);
            ((CageControlListener) controller.callback).onCageCommand(0);
        }
    }
    
}
