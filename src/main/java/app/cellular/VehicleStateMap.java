/*
 * Snapshots the manager's last vehicle status for a command payload: status count, endTime as
 * text, and dets, the given time minus when that status arrived.
 */
package app.cellular;

import java.util.HashMap;

public final class VehicleStateMap extends HashMap<String, Object> {
    /**
     * The manager's status must be non-null, since all three reads dereference it.
     */
    public VehicleStateMap(CellularManager self, long ts) {
        super();
        this.put("count", CellularManager.getStatus(self).count);
        this.put("ts", String.valueOf(CellularManager.getStatus(self).endTime));
        // With ts 10500 and startTime 10000, dets is 500 ms.
        this.put("dets", ts - CellularManager.getStatus(self).startTime);
    }
}
