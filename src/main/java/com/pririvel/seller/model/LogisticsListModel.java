/*
 * Holds three strings: an id, a name and baseExpressId.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class LogisticsListModel implements BaseModel {
    /**
     * baseExpressId is a separate string from id, and nothing here links it to ExpressListModel's
     * id, so any match is left to callers.
     */
    private String baseExpressId;
    private String id;
    private String name;

    public String getBaseExpressId() {
        return baseExpressId;
    }

    public void setBaseExpressId(String baseExpressId) {
        this.baseExpressId = baseExpressId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
