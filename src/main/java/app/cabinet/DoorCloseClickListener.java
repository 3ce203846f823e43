/*
 * Forwards a tap on a door row's close button to the adapter's callback with action index 0. For a
 * side-4 door, the list's first entry is passed as the second argument; for other sides it is
 * null. Nothing happens with no callback set, and the callback must also be a DoorActionListener
 * or the cast throws.
 */
package app.cabinet;

import android.view.View;

import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class DoorCloseClickListener implements View.OnClickListener {
    public final DoorListAdapter adapter;
    public final VehicleSmartCabinetInfos vehicleInfo;

    public DoorCloseClickListener(DoorListAdapter adapter, VehicleSmartCabinetInfos vehicleInfo) {
        this.adapter = adapter;
        this.vehicleInfo = vehicleInfo;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.callback != null) {
            VehicleSmartCabinetInfos info = null;
            if (vehicleInfo.getSide() == 4) {
                info = adapter.doors.get(0);
            }
            ((DoorActionListener) this.adapter.callback).onItemSelected(vehicleInfo, info, 0);
        }
    }
}
