/*
 * Row fields are public with no accessors, so they are written and read directly. frontBattery and
 * behindBattery are boxed and may be null, which VehicleBatteryStatusView.show prints as "--".
 * networkDelay is an int here, not an Integer as in VehicleDetail.
 */
package net.mivabex.opmsdk.models;

/**
 * One row of getMyVehicleList.
 */
public class VehicleListItemModel {
    public String vin;
    public String vinId;
    public String vinCode;
    public String vtype;
    public String cabinCode;
    public double lat;
    public double lng;
    public int battery;
    public int useBattery;
    public Integer frontBattery;
    public Integer behindBattery;
    public boolean isOnline;
    public int networkDelay;
    public boolean isVinBusy;
    public int handleTypeId;
    public String address;
    public String shortAddress;
    public String stationName;
    public int missionStatus;
    public int showStatus;
    public String showStatusMessage;
}
