/*
 * Holds two counts, picked up and still waiting, as plain ints with getters and setters. Neither
 * is checked or derived from the other, and both read 0 when unset.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PickingRecordDetailCountModel implements BaseModel{
    private int pickUpNum;//已提货数量
    private int waitPickUpNum;//待提货数量

    //------------------set/get--------------------


    public int getPickUpNum() {
        return pickUpNum;
    }

    public int getWaitPickUpNum() {
        return waitPickUpNum;
    }

    public void setPickUpNum(int pickUpNum) {
        this.pickUpNum = pickUpNum;
    }

    public void setWaitPickUpNum(int waitPickUpNum) {
        this.waitPickUpNum = waitPickUpNum;
    }
}
