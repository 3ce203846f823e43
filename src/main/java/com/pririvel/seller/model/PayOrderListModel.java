/*
 * Holds one payment order row: amounts, current balance, bill state, cash status, creation time,
 * account, method, order number, subject, icon, flag and type name. The amount is held three ways,
 * as a string, a double and a BigDecimal settle amount, and none of the three is derived from
 * another.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PayOrderListModel implements BaseModel {
    /**
     * amountYuan and amountYuanDouble are set separately, so updating one leaves the other
     * unchanged; callers that set both must keep them equal.
     */
    private String amountYuan;
    /**
     * A double can't hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so sums of this field can be off by a tiny amount.
     */
    private double amountYuanDouble;
    /**
     * An int that reads 0 when unset, so an unset state can't be told from a state of 0.
     */
    private int billState;
    private String cashStatusName;
    private String currentAvailBalanceYuan;
    private String fmtCreateTime;
    private String icon;
    private String orderFlag;
    private String payAccountName;
    private String payMeth;
    private String payOrderSn;
    /**
     * settleAmount is null when unset, whereas amountYuanDouble reads 0.0, so the two behave
     * differently when no value was given.
     */
    private BigDecimal settleAmount;
    private String subject;
    private String transTypeName;

    public String getAmountYuan() {
        return amountYuan;
    }

    public void setAmountYuan(String amountYuan) {
        this.amountYuan = amountYuan;
    }

    public double getAmountYuanDouble() {
        return amountYuanDouble;
    }

    public void setAmountYuanDouble(double amountYuanDouble) {
        this.amountYuanDouble = amountYuanDouble;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public String getCashStatusName() {
        return cashStatusName;
    }

    public void setCashStatusName(String cashStatusName) {
        this.cashStatusName = cashStatusName;
    }

    public String getCurrentAvailBalanceYuan() {
        return currentAvailBalanceYuan;
    }

    public void setCurrentAvailBalanceYuan(String currentAvailBalanceYuan) {
        this.currentAvailBalanceYuan = currentAvailBalanceYuan;
    }

    public String getFmtCreateTime() {
        return fmtCreateTime;
    }

    public void setFmtCreateTime(String fmtCreateTime) {
        this.fmtCreateTime = fmtCreateTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public void setPayAccountName(String payAccountName) {
        this.payAccountName = payAccountName;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }
}
