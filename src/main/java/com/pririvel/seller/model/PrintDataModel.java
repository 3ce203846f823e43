package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintDataModel implements BaseModel {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
