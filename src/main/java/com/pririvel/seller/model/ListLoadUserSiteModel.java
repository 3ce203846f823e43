/*
 * Holds one site linked to a user: the user id, site id and name, network id and an ec site id
 * kept as a String, all exposed through plain getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Has the same fields and accessors as LoadUserListModel.UserSiteListBean but is a separate type,
 * so values must be copied field by field to move between the two.
 */
public class ListLoadUserSiteModel implements BaseModel {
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
