/*
 * Pairs a string id with a name string; both are stored as given and are null until their setters
 * run.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ExpressListModel implements BaseModel {
    private String id;
    private String name;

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
