/*
 * Wraps a list of RecordsBean rows together with int counters (total, size, current, pages) and
 * two boolean flags, all through plain getters and setters. The outer class applies no rules: it
 * does not check the counters against each other or against records.size(). Each RecordsBean row
 * holds the data for one car and station entry. It also derives a display string from its distance
 * through getDistanceStr: values of 1 or more are rounded up to one decimal with a "km" suffix,
 * values from 0 up to 1 are truncated to whole metres, and values below 0 show as "-km".
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TakeGoodsCarInfoModel implements BaseModel{

    /**
     * Setters accept any int, including negatives, and no invariant links total, size, current and
     * pages.
     */
    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    /**
     * The getter returns the same ArrayList the setter stored, and it is null until setRecords is
     * called.
     */
    private ArrayList<RecordsBean> records;
    private boolean hitCount;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * A static nested class, so each row can be built without an outer instance. Apart from
     * getDistanceStr it only stores and returns fields.
     */
    public static class RecordsBean implements BaseModel{

        private int id;
        private String carNo;
        private int carState;
        /**
         * powerBattLevel, mile and distance are doubles returned as stored. Of the three, only
         * distance has a derived form, through getDistanceStr.
         */
        private double powerBattLevel;
        private double mile;
        private String adminName;
        private String adminPhone;
        private String endStationName;
        private int endStationId;
        private String startStationName;
        private int eta;
        private String carModel;
        private String carBrand;
        private String carId;
        private String outCode;
        private int bindUserId;
        private String carStatusName;
        private String location;
        private String locationName;
        private int userType;
        private String userTypeName;
        /**
         * Defaults to 0.0, so a row whose distance was never set reports "0m" from getDistanceStr.
         */
        private double distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getCarState() {
            return carState;
        }

        public void setCarState(int carState) {
            this.carState = carState;
        }

        public double getPowerBattLevel() {
            return powerBattLevel;
        }

        public void setPowerBattLevel(double powerBattLevel) {
            this.powerBattLevel = powerBattLevel;
        }

        public double getMile() {
            return mile;
        }

        public void setMile(double mile) {
            this.mile = mile;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getAdminPhone() {
            return adminPhone;
        }

        public void setAdminPhone(String adminPhone) {
            this.adminPhone = adminPhone;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public void setEndStationName(String endStationName) {
            this.endStationName = endStationName;
        }

        public int getEndStationId() {
            return endStationId;
        }

        public void setEndStationId(int endStationId) {
            this.endStationId = endStationId;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public void setStartStationName(String startStationName) {
            this.startStationName = startStationName;
        }

        public int getEta() {
            return eta;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getOutCode() {
            return outCode;
        }

        public void setOutCode(String outCode) {
            this.outCode = outCode;
        }

        public int getBindUserId() {
            return bindUserId;
        }

        public void setBindUserId(int bindUserId) {
            this.bindUserId = bindUserId;
        }

        public String getCarStatusName() {
            return carStatusName;
        }

        public void setCarStatusName(String carStatusName) {
            this.carStatusName = carStatusName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public double getDistance() {
            return distance;
        }

        public String getDistanceStr(){
            // A negative distance fails this test and falls through to "-km". NaN does too,
            // because any comparison with NaN is false.
            if(this.distance >= 0){
                String distanceStr = null;
                if(this.distance >= 1){
                    // Builds the BigDecimal from distance+"", the double's shortest decimal text,
                    // so 2.31 stays exactly 2.31 instead of a long binary expansion. ROUND_UP to
                    // one decimal then gives 2.4km for 2.31, 1.1km for 1.05 and 3.0km for 3.0.
                    distanceStr = new BigDecimal(this.distance+"").setScale(1, BigDecimal.ROUND_UP).toString() + "km";
                }else{
                    // The int cast truncates toward zero, so 0.4567 becomes 456.7 and then "456m",
                    // 0.0 gives "0m", and 0.9999 gives "999m". The metre branch truncates, while
                    // the km branch above rounds up.
                    distanceStr = ((int)(this.distance *1000))+"m";
                }
                return distanceStr;
            }
            return "-km";
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
