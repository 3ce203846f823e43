/*
 * Holds one page of results from a paged query: the paging numbers current, size and total, two
 * string cursors, and a list of RecordsBean entries, each a flat set of order fields. Nothing here
 * computes, checks or links any value: every field is set through its setter and read back
 * unchanged. Until a setter runs, int fields read 0, booleans false, and strings and the records
 * list null. A caller that loops over getRecords must therefore handle null as well as an empty
 * list.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SelectPageByUserModel implements BaseModel {

    /**
     * Stored as given and 0 until set, so 0 does not tell an unfilled model from a filled one.
     */
    private int current;
    private int size;
    /**
     * total is kept apart from records, and nothing checks it against records.size(); a page can
     * hold fewer entries than total.
     */
    private int total;
    /**
     * Both cursors are opaque strings held as received; nothing here reads or builds them, and
     * both stay null until set.
     */
    private String scrollId;
    private String sortCursor;
    /**
     * getRecords returns this same list reference, so a caller that adds or removes entries
     * changes the list held here.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public String getScrollId() {
        return scrollId;
    }

    public int getSize() {
        return size;
    }

    public String getSortCursor() {
        return sortCursor;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setScrollId(String scrollId) {
        this.scrollId = scrollId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortCursor(String sortCursor) {
        this.sortCursor = sortCursor;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so entries can be built without an outer page instance; each one
     * describes a single order.
     */
    public static class RecordsBean implements BaseModel {

        private String cancelTimeStr; //取消时间
        private String usingTimeStr; //使用时长
        private String situationTime;//计时

        /**
         * A primitive int reads 0 when no value was set, so 0 here cannot mean "absent"; compare
         * realBattery below.
         */
        private int arrivalBatteryPower;
        /**
         * arrivalTime, arrivedAt and arrivedAtSimple are three independent strings; nothing
         * derives one from another, so each must be set separately.
         */
        private String arrivalTime;
        private String arrivedAt;
        private String arrivedAtSimple;
        private String batteryDisplayStatus;
        private String callerUserName; //呼叫人名字
        private String cancelReason;  //取消理由
        private int consigneeUserId;
        private String consigneeUserName;
        private String createdAt;     //创建时间
        private String departureSiteName;  //始发地
        private String destinationSiteName;  //目的地
        private String deliverySiteName;
        /**
         * dispatchedAt and dispatchedAtSimple are likewise stored separately and are never parsed
         * here.
         */
        private String dispatchedAt;
        private String dispatchedAtSimple;
        private String deliveryUserName;
        /**
         * Stored as a double, so it defaults to 0.0 and carries binary rounding; for example 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double estimatedTotalDrivingDistance;
        private int id;
        private String orderNo;
        /**
         * orderType and orderTypeFront are two separate int codes; no mapping between them exists
         * in this class.
         */
        private int orderType;
        private int orderTypeFront;
        private int deliveryUserId;
        /**
         * Boxed Integer, unlike the other numeric fields, so null can mark a missing reading;
         * unboxing it into an int when it is null throws NullPointerException.
         */
        private Integer realBattery;
        private int residenceTime;
        private String shipperUserName;
        private String statusInfo;  //状态描述
        /**
         * The numeric status and the text in statusInfo are set independently, and nothing keeps
         * them in step.
         */
        private int status;  //状态码
        /**
         * The field is named isHubSite, but the accessors isHubSite/setHubSite name the bean
         * property hubSite, so a mapper working from fields and one working from accessors see
         * different names.
         */
        private boolean isHubSite;
        private int vehicleId;
        private String vehicleNo;
        /**
         * Both permission flags default to false until set, so an unfilled entry reads as not
         * allowed.
         */
        private boolean canCancelBooking;
        private boolean canRemoteControl;

        public String getArrivedAtSimple() {
            return arrivedAtSimple;
        }

        public void setArrivedAtSimple(String arrivedAtSimple) {
            this.arrivedAtSimple = arrivedAtSimple;
        }

        public String getDispatchedAtSimple() {
            return dispatchedAtSimple;
        }

        public void setDispatchedAtSimple(String dispatchedAtSimple) {
            this.dispatchedAtSimple = dispatchedAtSimple;
        }

        public String getCancelTimeStr() {
            return cancelTimeStr;
        }

        public void setCancelTimeStr(String cancelTimeStr) {
            this.cancelTimeStr = cancelTimeStr;
        }

        public String getUsingTimeStr() {
            return usingTimeStr;
        }

        public void setUsingTimeStr(String usingTimeStr) {
            this.usingTimeStr = usingTimeStr;
        }

        public String getSituationTime() {
            return situationTime;
        }

        public void setSituationTime(String situationTime) {
            this.situationTime = situationTime;
        }

        public int getArrivalBatteryPower() {
            return arrivalBatteryPower;
        }

        public void setArrivalBatteryPower(int arrivalBatteryPower) {
            this.arrivalBatteryPower = arrivalBatteryPower;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getArrivedAt() {
            return arrivedAt;
        }

        public void setArrivedAt(String arrivedAt) {
            this.arrivedAt = arrivedAt;
        }

        public String getBatteryDisplayStatus() {
            return batteryDisplayStatus;
        }

        public void setBatteryDisplayStatus(String batteryDisplayStatus) {
            this.batteryDisplayStatus = batteryDisplayStatus;
        }

        public String getCallerUserName() {
            return callerUserName;
        }

        public void setCallerUserName(String callerUserName) {
            this.callerUserName = callerUserName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public int getConsigneeUserId() {
            return consigneeUserId;
        }

        public void setConsigneeUserId(int consigneeUserId) {
            this.consigneeUserId = consigneeUserId;
        }

        public String getConsigneeUserName() {
            return consigneeUserName;
        }

        public void setConsigneeUserName(String consigneeUserName) {
            this.consigneeUserName = consigneeUserName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDeliverySiteName() {
            return deliverySiteName;
        }

        public void setDeliverySiteName(String deliverySiteName) {
            this.deliverySiteName = deliverySiteName;
        }

        public String getDeliveryUserName() {
            return deliveryUserName;
        }

        public void setDeliveryUserName(String deliveryUserName) {
            this.deliveryUserName = deliveryUserName;
        }

        public int getDeliveryUserId() {
            return deliveryUserId;
        }

        public void setDeliveryUserId(int deliveryUserId) {
            this.deliveryUserId = deliveryUserId;
        }

        public String getDepartureSiteName() {
            return departureSiteName;
        }

        public void setDepartureSiteName(String departureSiteName) {
            this.departureSiteName = departureSiteName;
        }

        public String getDestinationSiteName() {
            return destinationSiteName;
        }

        public void setDestinationSiteName(String destinationSiteName) {
            this.destinationSiteName = destinationSiteName;
        }

        public String getDispatchedAt() {
            return dispatchedAt;
        }

        public void setDispatchedAt(String dispatchedAt) {
            this.dispatchedAt = dispatchedAt;
        }

        public double getEstimatedTotalDrivingDistance() {
            return estimatedTotalDrivingDistance;
        }

        public void setEstimatedTotalDrivingDistance(double estimatedTotalDrivingDistance) {
            this.estimatedTotalDrivingDistance = estimatedTotalDrivingDistance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderTypeFront() {
            return orderTypeFront;
        }

        public void setOrderTypeFront(int orderTypeFront) {
            this.orderTypeFront = orderTypeFront;
        }

        public Integer getRealBattery() {
            return realBattery;
        }

        public void setRealBattery(Integer realBattery) {
            this.realBattery = realBattery;
        }

        public int getResidenceTime() {
            return residenceTime;
        }

        public void setResidenceTime(int residenceTime) {
            this.residenceTime = residenceTime;
        }

        public String getShipperUserName() {
            return shipperUserName;
        }

        public void setShipperUserName(String shipperUserName) {
            this.shipperUserName = shipperUserName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(String statusInfo) {
            this.statusInfo = statusInfo;
        }

        public boolean isHubSite() {
            return isHubSite;
        }

        /**
         * No "this." prefix is needed because the parameter name hubSite differs from the field
         * name.
         */
        public void setHubSite(boolean hubSite) {
            isHubSite = hubSite;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public boolean isCanCancelBooking() {
            return canCancelBooking;
        }

        public void setCanCancelBooking(boolean canCancelBooking) {
            this.canCancelBooking = canCancelBooking;
        }

        public boolean isCanRemoteControl() {
            return canRemoteControl;
        }

        public void setCanRemoteControl(boolean canRemoteControl) {
            this.canRemoteControl = canRemoteControl;
        }
    }
}
