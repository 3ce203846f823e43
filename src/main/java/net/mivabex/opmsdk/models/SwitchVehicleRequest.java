package net.mivabex.opmsdk.models;

/**
 * Powers a vehicle on or off (handleType).
 */
public class SwitchVehicleRequest {
    private String vin;
    private int handleType;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }
}
