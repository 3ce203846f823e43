/*
 * Holds two int counters, takenGoodsNum and waitTakeGoodsNum, through plain getters and setters.
 * Nothing checks or combines the two values.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class TakeGoodsNumStatisticsModel implements BaseModel {
    private int takenGoodsNum;
    private int waitTakeGoodsNum;

    public int getTakenGoodsNum() {
        return takenGoodsNum;
    }

    public int getWaitTakeGoodsNum() {
        return waitTakeGoodsNum;
    }

    public void setTakenGoodsNum(int takenGoodsNum) {
        this.takenGoodsNum = takenGoodsNum;
    }

    public void setWaitTakeGoodsNum(int waitTakeGoodsNum) {
        this.waitTakeGoodsNum = waitTakeGoodsNum;
    }
}
