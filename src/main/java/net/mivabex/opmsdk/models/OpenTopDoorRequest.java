package net.mivabex.opmsdk.models;

/**
 * Opens or closes (control) the top door of the given sides and locks.
 */
public class OpenTopDoorRequest {
    private String vin;
    private String cabinCode;
    private int[] sides;
    private int[] lockIds;
    private int control;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCabinCode(String cabinCode) {
        this.cabinCode = cabinCode;
    }

    public void setSides(int[] sides) {
        this.sides = sides;
    }

    public void setLockIds(int[] lockIds) {
        this.lockIds = lockIds;
    }

    public void setControl(int control) {
        this.control = control;
    }
}
