/*
 * Mutable bean holding a list of integer device codes with an id, a uuid, two timestamps kept as
 * plain strings and an untyped deletion marker. Every accessor only stores or returns its field.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QueryMerchantAppDeviceModel implements BaseModel {
    private String createTime;
    /**
     * Null until setDevices is called and returned by reference, so a caller that edits the list
     * edits this model.
     */
    private ArrayList<Integer> devices;
    private int id;
    /**
     * Typed Object, so whatever is set comes back unchanged and readers must test its type before
     * using it.
     */
    private Object isDeleted;
    private String updateTime;
    private int uuid;

    public String getCreateTime() {
        return createTime;
    }

    public ArrayList<Integer> getDevices() {
        return devices;
    }

    public int getId() {
        return id;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUuid() {
        return uuid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevices(ArrayList<Integer> devices) {
        this.devices = devices;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
