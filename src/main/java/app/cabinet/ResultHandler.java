/*
 * Runs on the given looper's thread. On a message with what 1, it asks its SideDoorController to
 * request door state for the stored tag; all other messages are ignored.
 */
package app.cabinet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResultHandler extends Handler {
    public final SideDoorController owner;
    public final String tag;

    public ResultHandler(SideDoorController sideDoorController, Looper looper, String tag) {
        super(looper);
        this.owner = sideDoorController;
        this.tag = tag;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.owner.requestDoorState(this.tag);
        }
    }
}
