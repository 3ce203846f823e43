/*
 * Holds the details of one unmanned car as received, with plain accessors for each field. The only
 * computed member is getDistanceStr, which turns the double distance into a short display string
 * in kilometres or metres; every other getter returns its field as stored.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnmannedCarDetailesModel implements BaseModel {

    private String adminName;
    private String adminPhone;
    private int bindUserId;
    private String bindUserName;
    private String carBrand;
    private String carId;
    private String carModel;
    private String carNo;
    private String carPlateNumber;
    private int carState;
    private String carStatusName;
    private String defaultStationName;
    /**
     * Read both by getDistance and by getDistanceStr; a value at or above 1 is shown in km, one
     * from 0 up to below 1 in m, and a negative value as a placeholder.
     */
    private double distance;
    /**
     * Typed as Object, like userType, so the received value keeps its own type and callers must
     * cast or check it.
     */
    private Object endStationId;
    private String endStationName;
    private int eta;
    private int id;
    private String location;
    private String locationName;
    private double mile;
    private String outCode;
    private double powerBattLevel;
    private int startId;
    private String startName;
    private String startStationName;
    /**
     * Held as a raw Object; userTypeName is a separate field and is not derived from it.
     */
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

    public String getCarBrand() {
        return carBrand;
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

    public String getDefaultStationName() {
        return defaultStationName;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Chooses one of three forms from distance: at least 1 gives kilometres to one decimal, from 0
     * up to below 1 gives whole metres, and negative gives "-km". NaN also fails the first
     * comparison and so gives "-km".
     */
    public String getDistanceStr(){
        if(distance>=0){
            if(distance>=1){
                // Building the BigDecimal from the string form keeps the short decimal that
                // Double.toString prints: 1.1 becomes exactly 1.1 and stays "1.1km", whereas new
                // BigDecimal(1.1) would hold 1.1000000000000000888... and round up to 1.2.
                // Positive infinity turns into the string "Infinity", which BigDecimal rejects
                // with NumberFormatException.
                BigDecimal b=new BigDecimal(distance+"");
                // RoundingMode.UP rounds away from zero on any remainder, so 1.01 gives "1.1km",
                // 2.34 gives "2.4km", and 3.0 gives "3.0km" with its trailing zero kept by the
                // scale of 1.
                return b.setScale(1, RoundingMode.UP).toString()+"km";
            }
            else{
                // The cast truncates toward zero, so 0.1234 becomes 123.4 and prints "123m",
                // 0.9999 prints "999m", and 0 prints "0m".
                return (int)(distance*1000)+"m";
            }
        }
        return "-km";
    }
    public Object getEndStationId() {
        return endStationId;
    }

    public String getEndStationName() {
        return endStationName;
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

    public int getStartId() {
        return startId;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartStationName() {
        return startStationName;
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

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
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

    public void setDefaultStationName(String defaultStationName) {
        this.defaultStationName = defaultStationName;
    }

    /**
     * Changing distance changes what getDistanceStr returns on its next call; nothing is cached.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndStationId(Object endStationId) {
        this.endStationId = endStationId;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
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
