/*
 * Notice about a called car, with its id, pickup place, receiver, requester, remaining distance
 * and time, first-screen scene and pallet stay time. Two getters return the stored value divided
 * by 60 with integer division, while their setters store the raw value. A value set and then read
 * back therefore differs unless it is a multiple of 60.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarNoticeModel implements BaseModel {

    private String carId;

    /**
     * 通知创建时间
     */
    private String createTime;

    /**
     * 取货位置
     */
    private String place;

    /**
     * 区域员工UUID
     */
    private int receiverUuid;

    /**
     * 申请叫车人
     */
    private String refundUser;

    /**
     * 剩余取货距离
     */
    private double remainderRange;

    /**
     * 剩余取货时间
     */
    private long remainderTime;

    /**
     * 通知首屏场景：0.列表 1.上墙
     */
    private int scene;

    /**
     * 卡板停留时间
     */
    private int stayTime;

    public String getCarId() {
        return carId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlace() {
        return place;
    }

    public int getReceiverUuid() {
        return receiverUuid;
    }

    public String getRefundUser() {
        return refundUser;
    }

    public double getRemainderRange() {
        return remainderRange;
    }

    /**
     * Integer division truncates: 150 gives 2, 59 gives 0, and -90 gives -1.
     */
    public long getRemainderTime() {
        return remainderTime / 60;
    }

    public int getScene() {
        return scene;
    }

    /**
     * Same truncating division by 60 as remaining time: a stored 119 reads back as 1.
     */
    public int getStayTime() {
        return stayTime / 60;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setReceiverUuid(int receiverUuid) {
        this.receiverUuid = receiverUuid;
    }

    public void setRefundUser(String refundUser) {
        this.refundUser = refundUser;
    }

    /**
     * Stored and returned as a raw double with no scaling, unlike the two time getters.
     */
    public void setRemainderRange(double remainderRange) {
        this.remainderRange = remainderRange;
    }

    public void setRemainderTime(long remainderTime) {
        this.remainderTime = remainderTime;
    }

    /**
     * Any int is accepted, so the 0 and 1 scenes noted on the field are not enforced.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }
}
