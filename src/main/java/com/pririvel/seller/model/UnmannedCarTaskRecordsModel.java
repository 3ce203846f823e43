/*
 * Models one page of task records: paging counters alongside a list of RecordsBean entries, one
 * per task. The counters are stored exactly as set. Nothing here derives pages from total and size
 * or checks that the list length matches size, so they agree only if whoever fills them makes them
 * agree. Each record holds its task's sites, addresses, accounts and times as plain fields, and
 * its only computed member formats drivingDistance for display. All times and dates stay strings,
 * so sorting them or doing arithmetic on them needs parsing outside this class.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UnmannedCarTaskRecordsModel implements BaseModel{

    /**
     * current, pages, size and total are independent ints; changing one never updates another.
     */
    private int current;
    /**
     * hitCount and searchCount are plain flags with no effect inside this class.
     */
    private boolean hitCount;
    private int pages;
    /**
     * Stays null until setRecords runs. getRecords hands back this same list, so edits made
     * through it change the model.
     */
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested record for one task; it holds no reference to the page that contains it.
     */
    public static class RecordsBean implements BaseModel{

        /**
         * This and every other time or date field in the record is an unparsed string.
         */
        private String arrivalTime;
        private int carId;
        private String carNumber;
        private String createAccount;
        private String createTime;
        private String day;
        private String destAddress;
        private int destSiteId;
        private String destSiteName;
        /**
         * This is the value getDistanceStr formats, read as kilometres. The record has no separate
         * distance field.
         */
        private double drivingDistance;
        /**
         * Stored as an int; this class has no unit conversion or formatter for it.
         */
        private int drivingTime;
        private String endTime;
        private String externalTaskNumber;
        private int id;
        /**
         * An int flag read and written as given; this model does not filter records on it.
         */
        private int isDeleted;
        private int notifyUser;
        private String startAddress;
        private int startSiteId;
        private String startSiteName;
        private String startTime;
        private int taskStatus;
        private String time;
        private String updateAccount;
        private String updateTime;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public int getCarId() {
            return carId;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCreateAccount() {
            return createAccount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDay() {
            return day;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public int getDestSiteId() {
            return destSiteId;
        }

        public String getDestSiteName() {
            return destSiteName;
        }

        /**
         * Applies the same rules as the other models' formatters to drivingDistance. NaN or
         * negative yields "-km". A value of 1 or above rounds up to one decimal, so 12.01 gives
         * "12.1km". A value below 1 gives truncated metres, so 0.0505 gives "50m".
         */
        public String getDistanceStr() {
            String distanceStr ;
            double distance = this.drivingDistance;
            if(!(distance >= 0)){
                distanceStr = "-km";
            }else if(distance >= 1){
                // Rounds the shortest decimal text of the double. A value such as 2.1, whose
                // binary form sits just above 2.1, still prints "2.1km" instead of being raised to
                // 2.2 by UP rounding.
                BigDecimal price = new BigDecimal(distance + "");
                distanceStr =  price.setScale(1, RoundingMode.UP).toString();
                distanceStr = distanceStr + "km";

            }else {
                // The cast truncates toward zero and drops fractions of a metre. 0, the default
                // for an unset record, gives "0m".
                int result = (int) (distance * 1000);
                distanceStr = result + "m";
            }

            return distanceStr;
        }

        public double getDrivingDistance() {
            return drivingDistance;
        }

        public int getDrivingTime() {
            return drivingTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExternalTaskNumber() {
            return externalTaskNumber;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getNotifyUser() {
            return notifyUser;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public int getStartSiteId() {
            return startSiteId;
        }

        public String getStartSiteName() {
            return startSiteName;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTime() {
            return time;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setCreateAccount(String createAccount) {
            this.createAccount = createAccount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }

        public void setDestSiteId(int destSiteId) {
            this.destSiteId = destSiteId;
        }

        public void setDestSiteName(String destSiteName) {
            this.destSiteName = destSiteName;
        }

        public void setDrivingDistance(double drivingDistance) {
            this.drivingDistance = drivingDistance;
        }

        public void setDrivingTime(int drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExternalTaskNumber(String externalTaskNumber) {
            this.externalTaskNumber = externalTaskNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setNotifyUser(int notifyUser) {
            this.notifyUser = notifyUser;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartSiteId(int startSiteId) {
            this.startSiteId = startSiteId;
        }

        public void setStartSiteName(String startSiteName) {
            this.startSiteName = startSiteName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
