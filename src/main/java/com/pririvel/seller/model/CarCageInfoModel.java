/*
 * Snapshot of one pallet and its binding to a car: the binding key, pallet number, bound car id,
 * the last user who took it, the latest car-binding and loading times, and the latest unloading
 * user's name and uuid. It is a pure holder whose getters and setters copy fields one to one. No
 * accessor checks consistency, such as a car id without a binding key.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarCageInfoModel implements BaseModel {

    /**
     * 卡板绑定车的相对关系ID
     */
    private String businessKey;

    /**
     * 卡板号
     */
    private String cageFrameNo;

    /**
     * 当前装车的车辆id
     */
    private int carId;

    /**
     * 最近一次领板用户
     */
    private String loadUserName;

    /**
     * 卡板最近一次绑定车的时间
     */
    private String recentLoadCarTime;

    /**
     * 卡板最近一次装货时间
     */
    private String recentLoadGoodTime;

    /**
     * 卡板足迹最近一次卸货用户
     */
    private String unloadingUserName;

    /**
     * 卡板足迹最近一次卸货用户uuid
     */
    private int unloadingUserUuid;

    /**
     * Returned as the string it was set to; never generated or validated here.
     */
    public String getBusinessKey() {
        return businessKey;
    }

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    /**
     * An int, so 0 is the value an unset object reports.
     */
    public int getCarId() {
        return carId;
    }

    public String getLoadUserName() {
        return loadUserName;
    }

    /**
     * Both time fields are plain strings with no parsing or ordering check between them.
     */
    public String getRecentLoadCarTime() {
        return recentLoadCarTime;
    }

    public String getRecentLoadGoodTime() {
        return recentLoadGoodTime;
    }

    public String getUnloadingUserName() {
        return unloadingUserName;
    }

    /**
     * Held as an int next to a name string; the two are set independently and may disagree.
     */
    public int getUnloadingUserUuid() {
        return unloadingUserUuid;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setLoadUserName(String loadUserName) {
        this.loadUserName = loadUserName;
    }

    public void setRecentLoadCarTime(String recentLoadCarTime) {
        this.recentLoadCarTime = recentLoadCarTime;
    }

    public void setRecentLoadGoodTime(String recentLoadGoodTime) {
        this.recentLoadGoodTime = recentLoadGoodTime;
    }

    public void setUnloadingUserName(String unloadingUserName) {
        this.unloadingUserName = unloadingUserName;
    }

    public void setUnloadingUserUuid(int unloadingUserUuid) {
        this.unloadingUserUuid = unloadingUserUuid;
    }
}
