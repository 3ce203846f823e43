/*
 * Holds two amounts as text, arrivalAmount and freeAmount; nothing here relates one to the other
 * or parses them, and both are null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class WithdrawExpectionModel implements BaseModel {
    private String arrivalAmount;
    private String freeAmount;

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }
}
