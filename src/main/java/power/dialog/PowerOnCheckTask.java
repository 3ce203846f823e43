/*
 * Timer task whose every run makes its PowerOnDialog query the vehicle's power state once.
 */
package power.dialog;

import java.util.TimerTask;

public final class PowerOnCheckTask extends TimerTask {
    public final PowerOnDialog dialog;

    public PowerOnCheckTask(PowerOnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.checkPowerOnState();
    }
}
