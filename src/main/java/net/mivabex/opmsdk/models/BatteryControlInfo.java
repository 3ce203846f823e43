/*
 * Plain holder of a vehicle's vin, vin id, a control code and a distance, each with its own getter
 * and setter and no checks.
 */
package net.mivabex.opmsdk.models;

public class BatteryControlInfo {
    private String vin;
    private String vinId;
    private int control;
    private String distance;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVinId() {
        return vinId;
    }

    public void setVinId(String vinId) {
        this.vinId = vinId;
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * The distance is kept as text, so any parsing or units are left to the caller.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
