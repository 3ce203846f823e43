/*
 * Holds a business code, a phone number, a message and an optional nested CallCarDTOBean with one
 * car's details. Every field is private and reached only through getters and setters, which store
 * and return values as given, with no checks or copies.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class EventRecordModel implements BaseModel {

    /**
     * Null until setCallCarDTO is called, so code that reads car details through getCallCarDTO
     * must check for null first.
     */
    private CallCarDTOBean callCarDTO;
    private String businessCode;
    private String phone;
    private String msg;

    public String getBusinessCode() {
        return businessCode;
    }

    /**
     * Returns the nested object itself, so setters called on it change this record's car details.
     */
    public CallCarDTOBean getCallCarDTO() {
        return callCarDTO;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setCallCarDTO(CallCarDTOBean callCarDTO) {
        this.callCarDTO = callCarDTO;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A static nested class, so it can be created and filled without an EventRecordModel and
     * attached later through setCallCarDTO.
     */
    public static class CallCarDTOBean implements BaseModel {
        /**
         * The numeric fields are primitive ints and onSite is a primitive boolean, so an unset
         * value reads 0 or false and cannot be told apart from a real zero or false.
         */
        private int id;
        private int uuid;
        /**
         * carNo, carId, siteName and outCode are Strings and read null when unset, unlike the
         * numeric fields.
         */
        private String carNo;
        private String carId;
        private int siteId;
        private String siteName;
        private int distance;
        private boolean onSite;
        private int carType;
        private int realBattery;
        private int userSiteDistance;
        private int userSiteEta;
        private int eta;
        private String outCode;

        public String getCarId() {
            return carId;
        }

        public String getCarNo() {
            return carNo;
        }

        public int getCarType() {
            return carType;
        }

        public int getDistance() {
            return distance;
        }

        public int getEta() {
            return eta;
        }

        public int getId() {
            return id;
        }

        public String getOutCode() {
            return outCode;
        }

        public int getRealBattery() {
            return realBattery;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public int getUserSiteDistance() {
            return userSiteDistance;
        }

        public int getUserSiteEta() {
            return userSiteEta;
        }

        public int getUuid() {
            return uuid;
        }

        /**
         * onSite's getter uses the is prefix, while every other field here uses get.
         */
        public boolean isOnSite() {
            return onSite;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOnSite(boolean onSite) {
            this.onSite = onSite;
        }

        public void setOutCode(String outCode) {
            this.outCode = outCode;
        }

        public void setRealBattery(int realBattery) {
            this.realBattery = realBattery;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setUserSiteDistance(int userSiteDistance) {
            this.userSiteDistance = userSiteDistance;
        }

        public void setUserSiteEta(int userSiteEta) {
            this.userSiteEta = userSiteEta;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
