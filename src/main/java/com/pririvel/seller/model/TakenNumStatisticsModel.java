/*
 * Holds a single int count, unpaidNum, with a getter and setter; it reads as 0 until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class TakenNumStatisticsModel implements BaseModel {
    private int unpaidNum;

    public int getUnpaidNum() {
        return unpaidNum;
    }

    public void setUnpaidNum(int unpaidNum) {
        this.unpaidNum = unpaidNum;
    }
}
