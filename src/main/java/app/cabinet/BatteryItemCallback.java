/*
 * Carries the controller and activity to row click listeners, which cast the adapter's callback to
 * this type to reach them; it declares no methods.
 */
package app.cabinet;

import androidx.fragment.app.FragmentActivity;

public final class BatteryItemCallback implements BatteryDoorAdapter.BatteryDoorItemCallback {
    
    public final BatteryDoorDialog controller;
    public final FragmentActivity activity;
    
    
    public BatteryItemCallback(BatteryDoorDialog controller,
                               FragmentActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }
    
}
