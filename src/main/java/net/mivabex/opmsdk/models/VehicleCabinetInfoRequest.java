/*
 * Request body carrying only a vehicle's vin, written through its setter.
 */
package net.mivabex.opmsdk.models;

public class VehicleCabinetInfoRequest {
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }
}
