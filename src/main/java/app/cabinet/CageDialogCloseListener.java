/*
 * Closes the cage panel when its close icon is tapped, by calling the panel's own dismissDialog.
 */
package app.cabinet;

import android.view.View;

public final class CageDialogCloseListener implements View.OnClickListener {
    
    public final DoorSelectPanel controller;
    
    
    public CageDialogCloseListener(DoorSelectPanel controller) {
        this.controller = controller;
    }
    
    
    @Override
    public void onClick(View v) {
        controller.dismissDialog();
    }
    
}
