/*
 * Read-only snapshot of one vehicle: its vin, online flag, three battery figures, network delay,
 * speed and lock type, exposed through getters only.
 */
package net.mivabex.opmsdk.models;

/**
 * A vehicle as the cabinet and video screens see it: online state, batteries, speed and lock type.
 */
public class VehicleCabinetDoorInfos {
    private String vin;
    private boolean vehicleOnline;
    /**
     * The battery and frontBattery fields are Integer, so they can be null when absent, unlike
     * useBattery, which defaults to 0; callers that unbox them must check for null first.
     */
    private Integer battery;
    private Integer frontBattery;
    private int useBattery;
    private int networkDelay;
    private double vehicleSpeed;
    private int lockType;

    public String getVin() {
        return vin;
    }

    public boolean isVehicleOnline() {
        return vehicleOnline;
    }

    public Integer getBattery() {
        return battery;
    }

    public Integer getFrontBattery() {
        return frontBattery;
    }

    public int getUseBattery() {
        return useBattery;
    }

    public int getNetworkDelay() {
        return networkDelay;
    }

    public double getVehicleSpeed() {
        return vehicleSpeed;
    }

    public int getLockType() {
        return lockType;
    }
}
