/*
 * Handler on a given Looper: on a message whose what is 1, it asks its OpenSideDoorDialog to
 * request cabinet info for the stored vin. It ignores other messages.
 */
package app.cabinet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RefreshHandler extends Handler {
    public final OpenSideDoorDialog controller;
    public final String vin;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            controller.requestCabinetInfo(vin);
        }
    }

    public RefreshHandler(OpenSideDoorDialog controller, Looper looper, String vin) {
        super(looper);
        this.controller = controller;
        this.vin = vin;
    }
}
