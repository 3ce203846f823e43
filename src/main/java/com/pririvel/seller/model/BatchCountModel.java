/*
 * Pairs a batch code with its count and a click flag, through plain accessors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BatchCountModel implements BaseModel {

    private String batchCode;
    private int batchCount;
    /**
     * Starts false and changes only through setClick, and nothing resets it, so a reused instance
     * keeps its last state.
     */
    private boolean isClick = false;

    public String getBatchCode() {
        return batchCode;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
