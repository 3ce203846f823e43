/*
 * Carries a short name, uuid and site id as a small display record, built either empty and filled
 * by setters or through one of the two value constructors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnLoadUserListUIModel implements BaseModel {

    private String shortName;
    private int uuid;
    private int siteId;
    public UnLoadUserListUIModel() {
    }

    public String getShortName() {
        return shortName;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getUuid() {
        return uuid;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    /**
     * Leaves siteId at 0, so callers that need a site must use the three-argument form or call
     * setSiteId.
     */
    public UnLoadUserListUIModel(String shortName, int uuid) {
        this.shortName = shortName;
        this.uuid = uuid;
    }
    public UnLoadUserListUIModel(String shortName, int uuid,int siteId) {
        this.shortName = shortName;
        this.uuid = uuid;
        this.siteId=siteId;
    }
}
