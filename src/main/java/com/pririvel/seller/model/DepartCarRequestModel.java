/*
 * Holds the data for sending off a car: a car id, the loading user's account and uuid, a pass
 * count, a scanned code, a start site and a list of passing points, each described by the nested
 * PassingPointsBean. Every field is set on its own through a setter, and nothing checks or links
 * one value to another. Both the outer class and the nested bean implement Serializable, so the
 * whole object can be serialized as long as the List assigned to passingPoints is serializable
 * too.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DepartCarRequestModel implements BaseModel, Serializable{

    /**
     * The int fields default to 0 when never set, so in this class a 0 can't be told apart from a
     * missing value.
     */
    private int carId;
    private String loadUserAccount;
    private int loadUserUuid;
    /**
     * Set independently of passingPoints, so nothing here keeps it equal to the list's size.
     */
    private int passNum;
    private String scanCode;
    private int startSiteId;
    private String startSiteName;
    /**
     * The setter stores this reference and the getter hands it back without a copy, so edits made
     * through getPassingPoints change this object. It stays null until setPassingPoints is called.
     */
    private List<PassingPointsBean> passingPoints;

    public int getCarId() {
        return carId;
    }

    public String getLoadUserAccount() {
        return loadUserAccount;
    }

    public int getLoadUserUuid() {
        return loadUserUuid;
    }

    public int getPassNum() {
        return passNum;
    }

    public List<PassingPointsBean> getPassingPoints() {
        return passingPoints;
    }

    public String getScanCode() {
        return scanCode;
    }

    public int getStartSiteId() {
        return startSiteId;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setLoadUserAccount(String loadUserAccount) {
        this.loadUserAccount = loadUserAccount;
    }

    public void setLoadUserUuid(int loadUserUuid) {
        this.loadUserUuid = loadUserUuid;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public void setPassingPoints(List<PassingPointsBean> passingPoints) {
        this.passingPoints = passingPoints;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public void setStartSiteId(int startSiteId) {
        this.startSiteId = startSiteId;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    /**
     * Static nested, so a bean can be built without an outer instance. It implements Serializable,
     * which the outer class needs for its list elements to serialize.
     */
    public static class PassingPointsBean implements BaseModel,  Serializable{

        /**
         * Kept as a String rather than a Java enum, so any value is accepted and stored as given.
         */
        private String carDestTypeEnum;
        private String destinationAccount;
        /**
         * destinationId and destinationSiteId are separate ints with no link between them enforced
         * here.
         */
        private int destinationId;
        private int destinationSiteId;
        private String destinationSiteName;
        private String destinationUserName;
        private int destinationUuid;

        public String getCarDestTypeEnum() {
            return carDestTypeEnum;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public int getDestinationId() {
            return destinationId;
        }

        public int getDestinationSiteId() {
            return destinationSiteId;
        }

        public String getDestinationSiteName() {
            return destinationSiteName;
        }

        public String getDestinationUserName() {
            return destinationUserName;
        }

        public int getDestinationUuid() {
            return destinationUuid;
        }

        public void setCarDestTypeEnum(String carDestTypeEnum) {
            this.carDestTypeEnum = carDestTypeEnum;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public void setDestinationId(int destinationId) {
            this.destinationId = destinationId;
        }

        public void setDestinationSiteId(int destinationSiteId) {
            this.destinationSiteId = destinationSiteId;
        }

        public void setDestinationSiteName(String destinationSiteName) {
            this.destinationSiteName = destinationSiteName;
        }

        public void setDestinationUserName(String destinationUserName) {
            this.destinationUserName = destinationUserName;
        }

        public void setDestinationUuid(int destinationUuid) {
            this.destinationUuid = destinationUuid;
        }
    }
}
