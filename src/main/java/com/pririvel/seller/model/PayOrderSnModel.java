/*
 * Holds one string, payOrderSn, behind a plain getter and setter that store and return it without
 * checks, so null or empty values pass through unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PayOrderSnModel implements BaseModel {
    private String payOrderSn;

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
