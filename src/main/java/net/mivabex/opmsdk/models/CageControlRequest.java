package net.mivabex.opmsdk.models;

/**
 * Opens, stops or closes a vehicle's cage from where the phone is.
 */
public class CageControlRequest {
    private String vin;
    private int control;
    private int forceOpen;
    private double lat;
    private double lng;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public void setForceOpen(int forceOpen) {
        this.forceOpen = forceOpen;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
