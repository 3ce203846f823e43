/*
 * Builds the "msg" map of a takeover request: fixed allowTimeGapMax 1000 and requestPark 0, plus
 * iTakeOverCount, which advances the manager's counter by one per instance.
 */
package app.cellular;

import java.util.HashMap;

public final class TakeOverMessage extends HashMap<String, Object> {
    public TakeOverMessage(CellularManager self) {
        super();
        this.put("allowTimeGapMax", 1000);
        this.put("requestPark", 0);
        this.put("iTakeOverCount", CellularManager.nextTakeOverCount(self));
    }
}
