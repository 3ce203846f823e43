/*
 * Holds one recharge rate option as six string fields with plain getters and setters. Nothing is
 * parsed, checked or defaulted, so any field that was never set reads back as null. Callers must
 * convert or format the amounts themselves.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class RechargeRateModel implements BaseModel {
    //到账金额
    private String arrivalAmount;
    //折扣后金额
    private String disAmount;
    //赠送金额
    private String freeAmount;
    //支付金额
    private String payAmount;
    /**
     * Payment method text, stored and returned unchanged; no set of allowed values is checked
     * here.
     */
    private String payMeth;
    //充值比例
    private String rechargeDiscount;

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public String getDisAmount() {
        return disAmount;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setDisAmount(String disAmount) {
        this.disAmount = disAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }
}
