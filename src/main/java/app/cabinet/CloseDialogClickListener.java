/*
 * Closing the side door dialog from its close icon first stops the refresh timer thread, then
 * dismisses the dialog, the same steps as the fragment's cancel path.
 */
package app.cabinet;

import android.view.View;

/**
 * 关闭按钮
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    
    public final OpenSideDoorDialog dialogOwner;
    
    
    public CloseDialogClickListener(OpenSideDoorDialog owner) {
        dialogOwner = owner;
    }
    
    
    @Override
    public void onClick(View v) {
        OpenSideDoorDialog.releaseTimer(dialogOwner);
        OpenSideDoorDialog.dismissDialog(dialogOwner);
    }
    
}
