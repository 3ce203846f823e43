/*
 * Holds the details of one unmanned car as a flat set of private fields. Each field is read and
 * written only through its own getter and setter, with no validation and no link between fields.
 * The one computed member turns the distance field into a display string with a km or m suffix. It
 * reads distance only, never distanceMeter, and recomputes the string on every call instead of
 * caching it. Until a setter runs, primitive fields hold 0 or false and reference fields hold
 * null, so an unset instance reports a distance of "0m".
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnmannedCarDetailesNewModel implements BaseModel{

    private String adminName;
    private String adminPhone;
    private int bindUserId;
    private String bindUserName;
    private int cancelTaskTime;
    private int carBusinessStatus;
    private String carId;
    private String carModel;
    private String carNo;
    private String carPlateNumber;
    private int carState;
    private String carStatusName;
    private int carType;
    private int destSiteId;
    private String destSiteName;
    /**
     * getDistanceStr reads this value as kilometres. A negative or NaN value is shown as the
     * placeholder "-km".
     */
    private double distance;
    /**
     * Stored and returned exactly as given. Nothing in this class converts between it and
     * distance, so the two values can disagree.
     */
    private double distanceMeter;
    /**
     * Typed Object, so whatever is set comes back unchanged and callers must check its runtime
     * type before using it. userType below works the same way.
     */
    private Object endStationId;
    /**
     * Kept as a plain int. Unlike the list record model, this class has no formatter for it.
     */
    private int eta;
    private int id;
    private boolean lessThenLoadUser2CarParkLowBattery;
    private String location;
    private String locationName;
    private double mile;
    private String outCode;
    private double powerBattLevel;
    private boolean recallFlag;
    private String refundShortName;
    private int running;
    private int startSiteId;
    private String startSiteName;
    private Object userType;
    private String userTypeName;
    private int volume;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public String getBindUserName() {
        return bindUserName;
    }

    public int getCancelTaskTime() {
        return cancelTaskTime;
    }

    public int getCarBusinessStatus() {
        return carBusinessStatus;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public int getCarState() {
        return carState;
    }


    public String getCarStatusName() {
        return carStatusName;
    }

    public int getCarType() {
        return carType;
    }


    public int getDestSiteId() {
        return destSiteId;
    }

    public String getDestSiteName() {
        return destSiteName;
    }


    public double getDistance() {
        return distance;
    }

    /**
     * Formats distance, taken as kilometres, for display. One of three ranges is chosen by the
     * checks below.
     */
    public String getDistanceStr() {
        String distanceStr ;
        double distance = this.distance;
        // The test is written as a negated >= so that NaN, for which every comparison is false,
        // lands here with negative values instead of falling into the metre branch.
        if(!(distance >= 0)){
            distanceStr = "-km";
        }else if(distance >= 1){
            // The BigDecimal is built from the string form of the double, not from the double
            // itself, so the decimal shown by Double.toString is what gets rounded. 2.1 therefore
            // stays 2.1; the exact binary value of 2.1 lies slightly above it and would round up
            // to 2.2.
            BigDecimal price = new BigDecimal(distance + "");
            // RoundingMode.UP rounds away from zero at one decimal place, so any extra fraction
            // raises the last digit. 2.31 gives "2.4", 2.30 gives "2.3", and a whole 3.0 gives
            // "3.0".
            distanceStr =  price.setScale(1, RoundingMode.UP).toString();
            distanceStr = distanceStr + "km";

        }else {
            // Below 1 km the value is scaled to metres and the cast truncates toward zero. So
            // 0.4567 gives 456m and 0.9999 gives 999m; the result never rounds up to 1000m.
            int result = (int) (distance * 1000);
            distanceStr = result + "m";
        }

        return distanceStr;
    }

    public double getDistanceMeter() {
        return distanceMeter;
    }

    public Object getEndStationId() {
        return endStationId;
    }

    public int getEta() {
        return eta;
    }

    public int getId() {
        return id;
    }



    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getMile() {
        return mile;
    }

    public String getOutCode() {
        return outCode;
    }

    public double getPowerBattLevel() {
        return powerBattLevel;
    }



    public String getRefundShortName() {
        return refundShortName;
    }



    public int getRunning() {
        return running;
    }

    public int getStartSiteId() {
        return startSiteId;
    }

    public String getStartSiteName() {
        return startSiteName;
    }



    public Object getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isLessThenLoadUser2CarParkLowBattery() {
        return lessThenLoadUser2CarParkLowBattery;
    }



    public boolean isRecallFlag() {
        return recallFlag;
    }



    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setCancelTaskTime(int cancelTaskTime) {
        this.cancelTaskTime = cancelTaskTime;
    }

    public void setCarBusinessStatus(int carBusinessStatus) {
        this.carBusinessStatus = carBusinessStatus;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }


    public void setCarStatusName(String carStatusName) {
        this.carStatusName = carStatusName;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }


    public void setDestSiteId(int destSiteId) {
        this.destSiteId = destSiteId;
    }

    public void setDestSiteName(String destSiteName) {
        this.destSiteName = destSiteName;
    }



    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceMeter(double distanceMeter) {
        this.distanceMeter = distanceMeter;
    }

    public void setEndStationId(Object endStationId) {
        this.endStationId = endStationId;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
    }



    public void setLessThenLoadUser2CarParkLowBattery(boolean lessThenLoadUser2CarParkLowBattery) {
        this.lessThenLoadUser2CarParkLowBattery = lessThenLoadUser2CarParkLowBattery;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public void setOutCode(String outCode) {
        this.outCode = outCode;
    }


    public void setPowerBattLevel(double powerBattLevel) {
        this.powerBattLevel = powerBattLevel;
    }



    public void setRecallFlag(boolean recallFlag) {
        this.recallFlag = recallFlag;
    }

    public void setRefundShortName(String refundShortName) {
        this.refundShortName = refundShortName;
    }



    public void setRunning(int running) {
        this.running = running;
    }

    public void setStartSiteId(int startSiteId) {
        this.startSiteId = startSiteId;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }


    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
