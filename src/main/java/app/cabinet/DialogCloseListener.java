/*
 * Close-button handler for the door list dialog: it stops refresh polling first, then dismisses
 * the controller's dialog.
 */
package app.cabinet;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final SideDoorController controller;

    public DialogCloseListener(SideDoorController ctl) {
        this.controller = ctl;
    }

    @Override
    public final void onClick(View v) {
        SideDoorController.stopPolling(this.controller);
        SideDoorController.dismissDialog(this.controller);
    }
}
