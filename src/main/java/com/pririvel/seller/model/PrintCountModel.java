/*
 * Holds pushCount and unPushCount as Integer, so either may be null when not set, and a caller
 * unboxing them into int must check for null first.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintCountModel implements BaseModel {


    private Integer pushCount;
    private Integer unPushCount;

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public Integer getUnPushCount() {
        return unPushCount;
    }

    public void setUnPushCount(Integer unPushCount) {
        this.unPushCount = unPushCount;
    }
}
