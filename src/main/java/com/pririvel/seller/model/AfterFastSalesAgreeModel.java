/*
 * Pairs a refundAmount, an exact BigDecimal, with a list of uniqueCodes strings; both start null,
 * and the setter keeps the caller's list itself rather than a copy.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterFastSalesAgreeModel implements BaseModel {
    private BigDecimal refundAmount;
    private ArrayList<String> uniqueCodes;

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public ArrayList<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public void setUniqueCodes(ArrayList<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }
}
