/*
 * Holds one entry of a warehouse list, with private fields behind getter and setter pairs plus an
 * isSelected flag for selection state. It implements Serializable, so Java serialization writes
 * all its non-transient fields, isSelected included, when the object is stored or passed as a
 * Serializable value.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class WarehouseListModel implements BaseModel, Serializable {

    private int id;
    private int uuid;
    private int type;
    private int warehouseCode;
    private String warehouseName;
    private String siteCode;
    private int isOpen;
    private int state;
    private int isDefault;
    /**
     * Starts false. Unlike the other fields, it uses isSelected()/setSelected() naming rather than
     * get and set.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUuid() {
        return uuid;
    }

    public int getWarehouseCode() {
        return warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Like every setter here, this stores the value as given, with no range or null check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setWarehouseCode(int warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
