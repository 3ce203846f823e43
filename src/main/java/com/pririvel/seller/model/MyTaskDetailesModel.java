/*
 * Models the full detail of one task: top-level identifiers, names, times and status, three nested
 * summary objects and a list of per-step detail rows. Every type here implements Serializable as
 * well as BaseModel, so the whole graph, including the ArrayList of rows, can be written by Java
 * serialization. The nested summary getters return "" for values StringUtil.isEmpty flags, while
 * several detail-row getters return "-" instead, so the two levels read differently when data is
 * missing. The nested summary types share names with those in MyCarTaskListModel but normalize
 * more of their fields.
 */
package com.pririvel.seller.model;

import android.text.TextUtils;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTaskDetailesModel implements BaseModel, Serializable {
    /**
     * carId is an int here, unlike the string carId in MyCarTaskListModel.RecordsBean, so mapping
     * between the two needs a conversion.
     */
    private int carId;
    private CommonDetailVOBean commonDetailVO;
    private String departurePerson;
    private String departureTime;
    /**
     * Detail rows, null until setDetails is called; the list is stored by reference, so later
     * changes to the caller's list show through getDetails.
     */
    private ArrayList<DetailsBean> details;
    private String ecCarId;
    private String endUserName;
    /**
     * Defaults to false when never set; its accessors are isIsDaiNa and setIsDaiNa.
     */
    private boolean isDaiNa;
    private Ongoing1DetailVOBean ongoing1DetailVO;
    private Ongoing2DetailVOBean ongoing2DetailVO;
    private String startUserName;
    private int taskId;
    private String taskNo;
    /**
     * Top-level taskStatus is independent of each row's taskStatus; no code here copies or
     * compares them.
     */
    private int taskStatus;


    public int getCarId() {
        return carId;
    }

    public CommonDetailVOBean getCommonDetailVO() {
        return commonDetailVO;
    }

    public String getDeparturePerson() {
        return departurePerson;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public String getEcCarId() {
        return ecCarId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public boolean isIsDaiNa() {
        return isDaiNa;
    }

    public Ongoing1DetailVOBean getOngoing1DetailVO() {
        return ongoing1DetailVO;
    }

    public Ongoing2DetailVOBean getOngoing2DetailVO() {
        return ongoing2DetailVO;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskStatus() {
        return taskStatus;
    }


    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCommonDetailVO(CommonDetailVOBean commonDetailVO) {
        this.commonDetailVO = commonDetailVO;
    }

    public void setDeparturePerson(String departurePerson) {
        this.departurePerson = departurePerson;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public void setEcCarId(String ecCarId) {
        this.ecCarId = ecCarId;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public void setIsDaiNa(boolean isDaiNa) {
        this.isDaiNa = isDaiNa;
    }

    public void setOngoing1DetailVO(Ongoing1DetailVOBean ongoing1DetailVO) {
        this.ongoing1DetailVO = ongoing1DetailVO;
    }

    public void setOngoing2DetailVO(Ongoing2DetailVOBean ongoing2DetailVO) {
        this.ongoing2DetailVO = ongoing2DetailVO;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * Unlike the same-named type in MyCarTaskListModel, both getters here pass through the
     * StringUtil.isEmpty check and return "" for values it flags.
     */
    public static class Ongoing2DetailVOBean implements BaseModel, Serializable {
        private String stayPlace;
        private String stayTime;

        public String getStayPlace() {
            return StringUtil.isEmpty(stayPlace) ? "" : stayPlace;
        }

        public String getStayTime() {
            return StringUtil.isEmpty(stayTime) ? "" : stayTime;
        }

        public void setStayPlace(String stayPlace) {
            this.stayPlace = stayPlace;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }
    }

    /**
     * All three getters substitute "" for flagged values, including getDestination, which returns
     * the raw field in MyCarTaskListModel's version.
     */
    public static class Ongoing1DetailVOBean implements BaseModel, Serializable {
        private String arrivalTimeStr;
        private String destination;
        private String remainingDistanceStr;

        public String getArrivalTimeStr() {
            return StringUtil.isEmpty(arrivalTimeStr) ? "" : arrivalTimeStr;
        }

        public String getDestination() {
            return StringUtil.isEmpty(destination) ? "" : destination;
        }

        public String getRemainingDistanceStr() {
            return StringUtil.isEmpty(remainingDistanceStr) ? "" : remainingDistanceStr;
        }

        /**
         * Checks the stored fields, not the getters, so the "" substitution does not affect it; it
         * is true only when every field is null or zero-length per TextUtils.isEmpty, so all three
         * null gives true, and a destination of "Depot" alone gives false.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(arrivalTimeStr) &&
                    TextUtils.isEmpty(destination) &&
                    TextUtils.isEmpty(remainingDistanceStr);
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setRemainingDistanceStr(String remainingDistanceStr) {
            this.remainingDistanceStr = remainingDistanceStr;
        }
    }

    /**
     * Every getter here returns "" for values StringUtil.isEmpty flags, where the list model's
     * version does so only for passNumStr.
     */
    public static class CommonDetailVOBean implements BaseModel, Serializable {
        private String drivingDistanceStr;
        private String drivingTimeStr;
        private String passNumStr;

        public String getDrivingDistanceStr() {
            return StringUtil.isEmpty(drivingDistanceStr) ? "" : drivingDistanceStr;
        }

        public String getDrivingTimeStr() {
            return StringUtil.isEmpty(drivingTimeStr) ? "" : drivingTimeStr;
        }

        public String getPassNumStr() {
            return StringUtil.isEmpty(passNumStr) ? "" : passNumStr;
        }

        public void setDrivingDistanceStr(String drivingDistanceStr) {
            this.drivingDistanceStr = drivingDistanceStr;
        }

        public void setDrivingTimeStr(String drivingTimeStr) {
            this.drivingTimeStr = drivingTimeStr;
        }

        public void setPassNumStr(String passNumStr) {
            this.passNumStr = passNumStr;
        }
    }

    /**
     * One detail row of the task; its string getters for arrivalTime, ecCarId, siteName, startTime
     * and taskNo return "-" for flagged values, while the other string getters return the field
     * unchanged.
     */
    public static class DetailsBean implements BaseModel, Serializable {
        private String arrivalTime;
        /**
         * Int fields default to 0 when absent, so a 0 id, site or destination cannot be told apart
         * from a missing one.
         */
        private int carId;
        private String destinationAccount;
        private int destinationId;
        private String destinationName;
        private int destinationType;
        private String destinationUserName;
        private int destinationUuid;
        private String driver;
        /**
         * Numeric here, while CommonDetailVOBean carries distance and time as preformatted
         * strings; no code converts between them.
         */
        private int drivingDistance;
        private int drivingTime;
        private String ecCarId;
        private int id;
        /**
         * operationSource and destinationType are stored as raw ints; nothing here maps them to
         * names.
         */
        private int operationSource;
        private int siteId;
        private String siteName;
        private String startTime;
        private String taskNo;
        private int taskStatus;
        private String updateAccount;

        public String getArrivalTime() {
            // For example, when StringUtil.isEmpty flags the stored arrivalTime this returns "-";
            // a value it does not flag, such as a time string, comes back unchanged.
            return StringUtil.isEmpty(arrivalTime) ? "-" : arrivalTime;
        }

        public int getCarId() {
            return carId;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public int getDestinationId() {
            return destinationId;
        }

        public String getDestinationName() {
            // Returns the field as stored, without the "-" substitution applied to getSiteName.
            return destinationName;
        }

        public int getDestinationType() {
            return destinationType;
        }

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public int getDestinationUuid() {
            return destinationUuid;
        }

        public String getDriver() {
            return driver;
        }

        public int getDrivingDistance() {
            return drivingDistance;
        }

        public int getDrivingTime() {
            return drivingTime;
        }

        public String getEcCarId() {
            // Returns "-" for a flagged value even though the top-level getEcCarId returns its
            // field unchanged.
            return StringUtil.isEmpty(ecCarId) ? "-" : ecCarId;
        }

        public int getId() {
            return id;
        }

        public int getOperationSource() {
            return operationSource;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return StringUtil.isEmpty(siteName) ? "-" : siteName;
        }

        public String getStartTime() {
            return StringUtil.isEmpty(startTime) ? "-" : startTime;
        }

        public String getTaskNo() {
            return StringUtil.isEmpty(taskNo) ? "-" : taskNo;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getUpdateAccount() {
            return updateAccount;
        }

        /**
         * Setters store raw values and all "-" substitution happens on read, so serializing the
         * row keeps the original empty or null values.
         */
        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public void setDestinationId(int destinationId) {
            this.destinationId = destinationId;
        }

        public void setDestinationName(String destinationName) {
            this.destinationName = destinationName;
        }

        public void setDestinationType(int destinationType) {
            this.destinationType = destinationType;
        }

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public void setDestinationUuid(int destinationUuid) {
            this.destinationUuid = destinationUuid;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public void setDrivingDistance(int drivingDistance) {
            this.drivingDistance = drivingDistance;
        }

        public void setDrivingTime(int drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setEcCarId(String ecCarId) {
            this.ecCarId = ecCarId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperationSource(int operationSource) {
            this.operationSource = operationSource;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
        }
    }
}
