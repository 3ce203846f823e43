/*
 * Describes one destination user with account, name, ids, phone and a destination type held as a
 * String, together with the list of sites linked to that user. The nested UserSiteListBean holds
 * one such site and is itself a BaseModel, so it can be handled on its own. The getter returns the
 * stored list itself and the setter keeps the list it is given, so caller and object share one
 * ArrayList.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LoadUserListModel implements BaseModel {
    /**
     * carDestTypeEnum is a plain String, so this class enforces no fixed set of allowed values.
     */
    private String carDestTypeEnum;
    private String destinationAccount;
    private int destinationId;
    private String destinationUserName;
    private int destinationUuid;
    private String phone;
    /**
     * Null until set; nothing here ensures that each entry's userId matches destinationId or any
     * other id on this object.
     */
    private ArrayList<UserSiteListBean> userSiteList;

    public String getCarDestTypeEnum() {
        return carDestTypeEnum;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public String getDestinationUserName() {
        return destinationUserName;
    }

    public int getDestinationUuid() {
        return destinationUuid;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<UserSiteListBean> getUserSiteList() {
        return userSiteList;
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

    public void setDestinationUserName(String destinationUserName) {
        this.destinationUserName = destinationUserName;
    }

    public void setDestinationUuid(int destinationUuid) {
        this.destinationUuid = destinationUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserSiteList(ArrayList<UserSiteListBean> userSiteList) {
        this.userSiteList = userSiteList;
    }

    /**
     * Static nested, so instances need no enclosing LoadUserListModel; its fields match
     * ListLoadUserSiteModel, but the two types are not related.
     */
    public static class UserSiteListBean implements BaseModel {
        private String ecSiteId;
        private int networkId;
        private int siteId;
        private String siteName;
        private int userId;

        public String getEcSiteId() {
            return ecSiteId;
        }

        public int getNetworkId() {
            return networkId;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public int getUserId() {
            return userId;
        }

        public void setEcSiteId(String ecSiteId) {
            this.ecSiteId = ecSiteId;
        }

        public void setNetworkId(int networkId) {
            this.networkId = networkId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
