/*
 * Holds one entry of a list of unload users, each carrying its own list of site entries, plus a
 * selection flag that is read and written apart from the other fields. Every member is a plain
 * field with a getter and setter; nothing is computed or validated, and list fields are stored and
 * returned as the very reference that was passed in.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UnLoadUserListModel implements BaseModel {

    private String account;
    private String address;
    private int unLoadUserId;
    private int uuid;
    /**
     * Null until setUserSiteList is called; the getter hands back this same list, so adding to it
     * changes the model.
     */
    private ArrayList<UserSiteListBean> userSiteList;
    private String shortName;
    /**
     * Starts false; isSelected and setSelected read and write it, and no other member depends on
     * it.
     */
    private boolean isSelected;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getShortName() {
        return shortName;
    }

    public int getUnLoadUserId() {
        return unLoadUserId;
    }

    public ArrayList<UserSiteListBean> getUserSiteList() {
        return userSiteList;
    }

    public int getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUnLoadUserId(int unLoadUserId) {
        this.unLoadUserId = unLoadUserId;
    }

    public void setUserSiteList(ArrayList<UserSiteListBean> userSiteList) {
        this.userSiteList = userSiteList;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    /**
     * One site linked to the outer entry; like the outer class it only stores what its setters
     * receive.
     */
    public static class UserSiteListBean implements BaseModel{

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
