/*
 * Wraps a list of RecordsBean entries, each a flat record of strings, ints and one double, exposed
 * through plain getters and setters with no validation. The only computed value is getDistanceStr,
 * which turns drivingDistance into display text: one decimal place with a km suffix at 1 or more,
 * whole metres below 1, and a dash placeholder when negative. Nothing here fills the list or
 * checks the fields.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class UnmannedCarTaskRecordsNewModel implements BaseModel {
    /**
     * Stays null until setRecords runs, so getRecords can return null as well as an empty list;
     * the list is stored and returned by reference, not copied.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String arrivalTime;
        private int carId;
        private String carNumber;
        private String day;
        private String destAddress;
        private int destSiteId;
        private String destSiteName;
        /**
         * Treated as kilometres by getDistanceStr, which multiplies by 1000 for the metre form;
         * the setter accepts any double, including negatives.
         */
        private double drivingDistance;
        private int drivingTime;
        private String endTime;
        private String externalTaskNumber;
        private int id;
        private String outCode;
        private String startAddress;
        private int startSiteId;
        private String startSiteName;
        private String startTime;
        private int taskStatus;
        private String time;

        public String getArrivalTime() { return arrivalTime; }

        public int getCarId() { return carId; }

        public String getCarNumber() { return carNumber; }

        public String getDay() { return day; }

        public String getDestAddress() { return destAddress; }

        public int getDestSiteId() { return destSiteId; }

        public String getDestSiteName() { return destSiteName; }

        /**
         * Worked cases: 2.31 becomes 2.4km, 1.0 becomes 1.0km, 0.4567 becomes 456m, 0 becomes 0m,
         * and -3 becomes -km; NaN fails both comparisons and also gives -km.
         */
        public String getDistanceStr() {
            if (drivingDistance >= 0) {
                if (drivingDistance >= 1) {
                    // Building from the string form of the double keeps its short decimal text,
                    // such as 2.31, instead of the long binary expansion new BigDecimal(double)
                    // would give; a positive infinite distance makes this constructor throw
                    // NumberFormatException.
                    BigDecimal bigDecimal = new BigDecimal("" + drivingDistance);
                    // ROUND_UP rounds away from zero, so any extra digit pushes the tenth up: 2.31
                    // and 2.39 both give 2.4, while 2.3 stays 2.3.
                    bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_UP);
                    return bigDecimal.toString() + "km";
                } else {
                    // The int cast truncates rather than rounds, so 0.9999 gives 999m, never
                    // 1000m.
                    return (int)(drivingDistance * 1000) + "m";
                }
            } else {
                return "" + "-km";
            }
        }

        public double getDrivingDistance() { return drivingDistance; }

        public int getDrivingTime() { return drivingTime; }

        public String getEndTime() { return endTime; }

        public String getExternalTaskNumber() { return externalTaskNumber; }

        public int getId() { return id; }

        public String getOutCode() { return outCode; }

        public String getStartAddress() { return startAddress; }

        public int getStartSiteId() { return startSiteId; }

        public String getStartSiteName() { return startSiteName; }

        public String getStartTime() { return startTime; }

        public int getTaskStatus() { return taskStatus; }

        public String getTime() { return time; }

        public void setArrivalTime(String arrivalTime) { this.arrivalTime = arrivalTime; }

        public void setCarId(int carId) { this.carId = carId; }

        public void setCarNumber(String carNumber) { this.carNumber = carNumber; }

        public void setDay(String day) { this.day = day; }

        public void setDestAddress(String destAddress) { this.destAddress = destAddress; }

        public void setDestSiteId(int destSiteId) { this.destSiteId = destSiteId; }

        public void setDestSiteName(String destSiteName) { this.destSiteName = destSiteName; }

        public void setDrivingDistance(double drivingDistance) { this.drivingDistance = drivingDistance; }

        public void setDrivingTime(int drivingTime) { this.drivingTime = drivingTime; }

        public void setEndTime(String endTime) { this.endTime = endTime; }

        public void setExternalTaskNumber(String externalTaskNumber) { this.externalTaskNumber = externalTaskNumber; }

        public void setId(int id) { this.id = id; }

        public void setOutCode(String outCode) { this.outCode = outCode; }

        public void setStartAddress(String startAddress) { this.startAddress = startAddress; }

        public void setStartSiteId(int startSiteId) { this.startSiteId = startSiteId; }

        public void setStartSiteName(String startSiteName) { this.startSiteName = startSiteName; }

        public void setStartTime(String startTime) { this.startTime = startTime; }

        public void setTaskStatus(int taskStatus) { this.taskStatus = taskStatus; }

        public void setTime(String time) { this.time = time; }
    }
}
