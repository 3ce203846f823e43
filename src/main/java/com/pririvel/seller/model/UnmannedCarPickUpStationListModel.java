/*
 * Holds one pick-up station entry as four independent fields, an int id and three strings, with
 * plain getters and setters and no checks. Unset strings read as null and the id reads as 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarPickUpStationListModel implements BaseModel{

    private String addressName;
    private String ecPickUpStationName;
    private int id;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    private String outPickUpStationInfo;

    public String getAddressName() {
        return addressName;
    }

    public String getEcPickUpStationName() {
        return ecPickUpStationName;
    }

    public int getId() {
        return id;
    }

    public String getOutPickUpStationInfo() {
        return outPickUpStationInfo;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setEcPickUpStationName(String ecPickUpStationName) {
        this.ecPickUpStationName = ecPickUpStationName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutPickUpStationInfo(String outPickUpStationInfo) {
        this.outPickUpStationInfo = outPickUpStationInfo;
    }
}
