package net.mivabex.opmsdk.models;

/**
 * A page of the vehicle list, nearest to (lat, lng) first, filtered by vinWord.
 */
public class VehicleListRequest {
    public int pageNo;
    public int pageSize;
    public String vinWord;
    public double lat;
    public double lng;
}
