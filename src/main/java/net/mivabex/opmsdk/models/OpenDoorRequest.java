/*
 * Write-only request: callers set the vin, the cabin code and the side and lock id arrays, and
 * with no getters nothing in this class reads them back.
 */
package net.mivabex.opmsdk.models;

/**
 * Opens the doors of the given sides and locks.
 */
public class OpenDoorRequest {
    private String vin;
    private String cabinCode;
    private int[] sides;
    private int[] lockIds;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    /**
     * The array is stored as passed, so later changes to it by the caller show in the request.
     */
    public void setSides(int[] sides) {
        this.sides = sides;
    }

    public void setLockIds(int[] lockIds) {
        this.lockIds = lockIds;
    }
}
