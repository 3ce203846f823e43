package net.mivabex.opmsdk.models;

/**
 * One point of an auto-pilot path.
 */
public class ADPoint {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
