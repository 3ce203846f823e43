/*
 * Holds one vehicle's reported state as plain fields read through getters. Only vin and vinId have
 * setters here, so every other field keeps its Java default (0, 0.0, false or null) unless
 * something fills it without a setter. The boxed frontBattery, networkDelay and temperature can be
 * null, unlike the primitive fields, so a caller can tell a missing reading from a zero. toString
 * prints only the identity, position, online flag and three status codes, not the whole record.
 */
package net.mivabex.opmsdk.models;

/**
 * One vehicle as getMyVehicleDetail answers it: position, power and task state, its station and cabinet.
 */
public class VehicleDetail {
    private String vin;
    private String vinId;
    private String vinCode;
    private String vType;
    /**
     * Vehicle position; stationLat and stationLng below are a separate pair for the station.
     */
    private double lat;
    private double lng;
    private boolean online;
    private boolean vinBusy;
    /**
     * A numeric status code whose display text travels alongside in showStatusMessage.
     */
    private int showStatus;
    private String showStatusMessage;
    private int missionStatus;
    private int pcuPowerState;
    /**
     * Numeric mode paired with its display text in controlModeMsg.
     */
    private int controlMode;
    private String controlModeMsg;
    private int handleTypeId;
    private int actualSteerType;
    private int pilotOrderId;
    private int vehicleSpeed;
    /**
     * The code that VehicleBatteryStatusView.showBatteries takes: 1 highlights the front pack, and
     * any other value highlights the back one.
     */
    private int useBattery;
    private int battery;
    /**
     * Boxed so that an absent reading stays null. It fits BatteryView.setPower, which takes an
     * Integer and draws null as an empty battery.
     */
    private Integer frontBattery;
    private Integer networkDelay;
    private Integer temperature;
    private String shortAddress;
    private String stationName;
    private String stationAddress;
    private double stationLat;
    private double stationLng;
    private String parkCode;
    private String parkName;
    private String cabinCode;
    private String cabinTypeName;
    private int cabinNums;
    private String cageMotorVersion;
    private int frontLimit;
    private int rearLimit;
    private int mdProtocolVersion;
    private double remoteControlMaxDistance;
    private double distance;
    private int volumeValue;
    /**
     * The boolean getter is named isCanMoveCar, following the field name.
     */
    private boolean canMoveCar;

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

    public String getVinCode() {
        return vinCode;
    }

    public String getVType() {
        return vType;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isVinBusy() {
        return vinBusy;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getShowStatusMessage() {
        return showStatusMessage;
    }

    public int getMissionStatus() {
        return missionStatus;
    }

    public int getPcuPowerState() {
        return pcuPowerState;
    }

    public int getControlMode() {
        return controlMode;
    }

    public String getControlModeMsg() {
        return controlModeMsg;
    }

    public int getHandleTypeId() {
        return handleTypeId;
    }

    public int getActualSteerType() {
        return actualSteerType;
    }

    public int getPilotOrderId() {
        return pilotOrderId;
    }

    public int getVehicleSpeed() {
        return vehicleSpeed;
    }

    public int getUseBattery() {
        return useBattery;
    }

    public int getBattery() {
        return battery;
    }

    public Integer getFrontBattery() {
        return frontBattery;
    }

    public Integer getNetworkDelay() {
        return networkDelay;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public String getCabinTypeName() {
        return cabinTypeName;
    }

    public int getCabinNums() {
        return cabinNums;
    }

    public String getCageMotorVersion() {
        return cageMotorVersion;
    }

    public int getFrontLimit() {
        return frontLimit;
    }

    public int getRearLimit() {
        return rearLimit;
    }

    public int getMdProtocolVersion() {
        return mdProtocolVersion;
    }

    public double getRemoteControlMaxDistance() {
        return remoteControlMaxDistance;
    }

    public double getDistance() {
        return distance;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public boolean isCanMoveCar() {
        return canMoveCar;
    }

    @Override
    public String toString() {
        // Only eight fields are printed, so two details that differ in station, battery or cabinet
        // can print the same.
        return "VehicleDetail{vin=" + vin + ", vinId=" + vinId + ", lat=" + lat + ", lng=" + lng + ", online=" + online
                + ", showStatus=" + showStatus + ", missionStatus=" + missionStatus + ", pcuPowerState=" + pcuPowerState + "}";
    }
}
