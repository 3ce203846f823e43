/*
 * Pairs an int takeGoodsNum and an int omsUuid with a String shortName through plain getters and
 * setters. The ints default to 0 and the name to null, and nothing is checked.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class TakeGoodsNumModel implements BaseModel{

    private int takeGoodsNum;
    private String shortName;
    private int omsUuid;

    public int getTakeGoodsNum() {
        return takeGoodsNum;
    }

    public String getShortName() {
        return shortName;
    }

    public int getOmsUuid() {
        return omsUuid;
    }

    public void setOmsUuid(int omsUuid) {
        this.omsUuid = omsUuid;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTakeGoodsNum(int takeGoodsNum) {
        this.takeGoodsNum = takeGoodsNum;
    }
}
