/*
 * Holds one site entry as plain fields with getters and setters: text fields for account, address
 * and names, int ids, and a selected flag; no method reads or changes more than its own field.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarUserSiteModel implements BaseModel {
    private String account;

    private String address;
    /**
     * loadUserId and unLoadUserId, like siteId and uuid, are primitive ints, so an unset id reads
     * as 0 rather than null.
     */
    private int loadUserId;
    private String shortName;
    private int siteId;
    private String siteName;
    private int unLoadUserId;
    private int uuid;
    /**
     * Starts false for each new instance and changes only through setSelected; nothing here ties
     * it to siteId or the other fields.
     */
    private boolean selected;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getLoadUserId() {
        return loadUserId;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getUnLoadUserId() { return unLoadUserId; }

    public int getUuid() {
        return uuid;
    }

    public boolean isSelected() { return selected; }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoadUserId(int loadUserId) {
        this.loadUserId = loadUserId;
    }

    public void setSelected(boolean selected) { this.selected = selected; }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUnLoadUserId(int unLoadUserId) {
        this.unLoadUserId = unLoadUserId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
