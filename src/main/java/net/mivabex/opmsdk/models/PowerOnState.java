/*
 * Read-only holder of three int status codes, for power, PDU and GPS; with no setters, each stays
 * 0 unless filled from outside the class.
 */
package net.mivabex.opmsdk.models;

/**
 * The power-on self check: each part's state.
 */
public class PowerOnState {
    private int powerStatus;
    private int pduStatus;
    private int gpsStatus;

    public int getPowerStatus() {
        return powerStatus;
    }

    public int getPduStatus() {
        return pduStatus;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }
}
