/*
 * Wraps a list of car records, each a RecordsBean that carries one car's status, sites, booking
 * times and battery data as plain get/set fields. The outer object only stores and returns the
 * list it is given. The list therefore stays null until setRecords runs, and any change made
 * through the returned reference shows up in this model. Each record adds two display formatters:
 * getDistanceStr renders distance as kilometres or metres, and getEtaStr renders eta as hours,
 * minutes or seconds. Neither formatter stores its result, so each call reflects the current field
 * value.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UnmannedCarInfoNewModel implements BaseModel{

    /**
     * Declared as ArrayList rather than List, so setRecords accepts only that concrete type.
     */
    private ArrayList<RecordsBean> records;

    /**
     * Returns the stored reference itself. Callers therefore read and modify the same list and
     * must handle null before iterating.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A static nested class, so records can be created without an outer instance. Each record is
     * independent of the wrapper that holds it.
     */
    public static class RecordsBean implements BaseModel{

        private String adminName;
        private String adminPhone;
        private int bindUserId;
        private String bindUserName;
        private int bookingCarid;
        /**
         * Booking time, cancel-by time and stayTime are kept as unparsed strings. No method here
         * reads or compares them.
         */
        private String bookingTime;
        private String canCancelBookingTime;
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
        private String destinationUserName;
        /**
         * getDistanceStr reads this as kilometres. It defaults to 0, which formats as "0m".
         */
        private double distance;
        private int eta;
        private int id;
        private int itemType;
        private boolean lessThenLoadUser2CarParkLowBattery;
        private String location;
        private String locationName;
        private String locationShortName;
        private double mile;
        private String outCode;
        private double powerBattLevel;
        private String refundShortName;
        private int startSiteId;
        private String startSiteName;
        private String stayTime;
        /**
         * An int here, while the details model declares the same name as Object, so values cannot
         * be copied between the two without a conversion.
         */
        private int userType;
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

        public int getBookingCarid() {
            return bookingCarid;
        }

        public String getBookingTime() {
            return bookingTime;
        }

        public String getCanCancelBookingTime() {
            return canCancelBookingTime;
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

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public double getDistance() {
            return distance;
        }

        /**
         * Uses the same three-range formatting as the details model. Negative or NaN gives "-km";
         * 1 or more rounds up to one decimal with "km"; anything else truncates to whole metres
         * with "m". For example, 1.04 gives "1.1km" and 0.25 gives "250m".
         */
        public String getDistanceStr() {
            String distanceStr ;
            double distance = this.distance;
            // The negated test routes NaN here too, because NaN >= 0 is false.
            if(!(distance >= 0)){
                distanceStr = "-km";
            }else if(distance >= 1){
                // Parsing the Double.toString text keeps the decimal digits as written. Binary
                // representation error therefore cannot push a value like 2.1 up to 2.2 under UP
                // rounding.
                BigDecimal price = new BigDecimal(distance + "");
                distanceStr =  price.setScale(1, RoundingMode.UP).toString();
                distanceStr = distanceStr + "km";

            }else {
                int result = (int) (distance * 1000);
                distanceStr = result + "m";
            }

            return distanceStr;
        }

        public int getEta() {
            return eta;
        }

        /**
         * Treats eta as seconds and builds a label with hour, minute or second suffixes. Leftover
         * seconds are dropped once a minute or hour unit is used.
         */
        public String getEtaStr() {
            String etaStr ;

            int eta = this.eta;
            // The test is strictly greater than 3600, so exactly 3600 takes the minute branch and
            // gives "60分钟". 3725 gives 1 hour (3725/3600) and 2 minutes (125/60), printed as
            // "1小时2分钟", with the last 5 seconds dropped. 7200 still prints the zero minute part as
            // "2小时0分钟".
            if (eta > 3600){
                etaStr = (eta /3600) + "小时" +((eta % 3600)/60) + "分钟";
            }else if (eta >= 60 ){
                etaStr = (eta /60) + "分钟";
            }else {
                etaStr = eta + "秒";
            }
            return etaStr;
        }

        public int getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public String getLocation() {
            return location;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getLocationShortName() {
            return locationShortName;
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

        public int getStartSiteId() {
            return startSiteId;
        }

        public String getStartSiteName() {
            return startSiteName;
        }

        public String getStayTime() {
            return stayTime;
        }

        public int getUserType() {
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

        public void setBookingCarid(int bookingCarid) {
            this.bookingCarid = bookingCarid;
        }

        public void setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
        }

        public void setCanCancelBookingTime(String canCancelBookingTime) {
            this.canCancelBookingTime = canCancelBookingTime;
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

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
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

        public void setLocationShortName(String locationShortName) {
            this.locationShortName = locationShortName;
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

        public void setRefundShortName(String refundShortName) {
            this.refundShortName = refundShortName;
        }

        public void setStartSiteId(int startSiteId) {
            this.startSiteId = startSiteId;
        }

        public void setStartSiteName(String startSiteName) {
            this.startSiteName = startSiteName;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
