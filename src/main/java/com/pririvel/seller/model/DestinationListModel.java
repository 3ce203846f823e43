/*
 * Holds one destination choice, made of an id, an address name, a pick-up station name, a phone
 * and a selection flag, behind plain getters and setters with no validation.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DestinationListModel implements BaseModel {
    private String addressName;
    private String ecPickUpStationName;
    private int id;
    /**
     * Starts false and changes only through setSelected, which writes this field directly.
     */
    private boolean isSelected;
    private String phone;

    public String getAddressName() {
        return addressName;
    }

    public String getEcPickUpStationName() {
        return ecPickUpStationName;
    }

    /**
     * The id defaults to 0 when never set.
     */
    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
