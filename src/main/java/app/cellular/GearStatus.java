/*
 * Holds a gear reading in public fields: info, code, count, and start and end times; GearInfo is
 * an empty nested type.
 */
package app.cellular;

import net.mivabex.opmsdk.md.VehicleGear;

public final class GearStatus {
    public GearInfo info;
    public int code;
    public int count;
    public long startTime;
    public long endTime;

    // No gear mapping is available; always fails
    public final VehicleGear getGear() {
        throw new NullPointerException();
    }

    public static final class GearInfo {
    }
}
