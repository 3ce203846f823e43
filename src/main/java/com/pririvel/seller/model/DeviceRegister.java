/*
 * Holds four String result fields, deviceRes, deviceinfoRes, jpushUserRes and tagsRes, each behind
 * a plain getter and setter with no checks or defaults.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DeviceRegister implements BaseModel {

    /**
     * Each field stays null until its own setter runs, and the getters return the stored string
     * unchanged.
     */
    private String deviceRes;
    private String deviceinfoRes;
    private String jpushUserRes;
    private String tagsRes;

    public String getDeviceRes() {
        return deviceRes;
    }

    public String getDeviceinfoRes() {
        return deviceinfoRes;
    }

    public String getJpushUserRes() {
        return jpushUserRes;
    }

    public String getTagsRes() {
        return tagsRes;
    }

    public void setDeviceRes(String deviceRes) {
        this.deviceRes = deviceRes;
    }

    public void setDeviceinfoRes(String deviceinfoRes) {
        this.deviceinfoRes = deviceinfoRes;
    }

    public void setJpushUserRes(String jpushUserRes) {
        this.jpushUserRes = jpushUserRes;
    }

    public void setTagsRes(String tagsRes) {
        this.tagsRes = tagsRes;
    }
}
