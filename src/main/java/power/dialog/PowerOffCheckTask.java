/*
 * Timer task that, on each run, makes its PowerOffDialog query the vehicle's power state.
 */
package power.dialog;

import java.util.TimerTask;

public final class PowerOffCheckTask extends TimerTask {
    public final PowerOffDialog dialog;

    public PowerOffCheckTask(PowerOffDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.checkPowerOffState();
    }
}
