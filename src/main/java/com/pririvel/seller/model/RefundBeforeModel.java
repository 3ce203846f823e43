/*
 * Groups purchase record ids and totals by payment channel (balance, credit and offline), plus a
 * list of refund record ids and an int type. The three total getters share one rule: a null total
 * reads as a new 0.00, and any other value is rounded up to two decimals, so callers always get a
 * usable BigDecimal. The id lists get no such defaulting and come back exactly as set, null
 * included.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RefundBeforeModel implements BaseModel {
    //余额支付订单合集
    private List<String> balancePurchaseRecordIds ;
    //余额支付额总计
    private BigDecimal balanceTotalAmount;
    //信用支付订单合集
    private List<String> creditPurchaseRecordIds;
    //信用支付总计
    private BigDecimal creditTotalAmount;
    //线下支付订单合集
    private List<String> offlinePurchaseRecordIds;
    //线下支付总计
    private BigDecimal offlineTotalAmount;
    /**
     * Refund record ids, stored and returned as given with no null check.
     */
    private List<String> refundPurchaseRecordIds;
    /**
     * Plain int, 0 until set; no range of values is checked.
     */
    private int type;

    public List<String> getBalancePurchaseRecordIds() {
        return balancePurchaseRecordIds;
    }

    /**
     * setScale(2, RoundingMode.UP) rounds away from zero, e.g. 12.341 becomes 12.35 and -1.001
     * becomes -1.01. The stored field itself is never changed; only the returned copy is rounded.
     */
    public BigDecimal getBalanceTotalAmount() {
        if (balanceTotalAmount == null) {
            return new BigDecimal("0.00");
        }
        return balanceTotalAmount.setScale(2, RoundingMode.UP);
    }

    public List<String> getCreditPurchaseRecordIds() {
        return creditPurchaseRecordIds;
    }

    /**
     * Same null-to-0.00 and round-up-to-two-places rule as the balance total.
     */
    public BigDecimal getCreditTotalAmount() {
        if (creditTotalAmount == null) {
            return new BigDecimal("0.00");
        }
        return creditTotalAmount.setScale(2, RoundingMode.UP);
    }

    public List<String> getOfflinePurchaseRecordIds() {
        return offlinePurchaseRecordIds;
    }

    /**
     * Same rule again, applied to the offline total.
     */
    public BigDecimal getOfflineTotalAmount() {
        if (offlineTotalAmount == null) {
            return new BigDecimal("0.00");
        }
        return offlineTotalAmount.setScale(2, RoundingMode.UP);
    }

    public List<String> getRefundPurchaseRecordIds() {
        return refundPurchaseRecordIds;
    }

    public int getType() {
        return type;
    }

    public void setBalancePurchaseRecordIds(List<String> balancePurchaseRecordIds) {
        this.balancePurchaseRecordIds = balancePurchaseRecordIds;
    }

    public void setBalanceTotalAmount(BigDecimal balanceTotalAmount) {
        this.balanceTotalAmount = balanceTotalAmount;
    }

    public void setCreditPurchaseRecordIds(List<String> creditPurchaseRecordIds) {
        this.creditPurchaseRecordIds = creditPurchaseRecordIds;
    }

    public void setCreditTotalAmount(BigDecimal creditTotalAmount) {
        this.creditTotalAmount = creditTotalAmount;
    }

    public void setOfflinePurchaseRecordIds(List<String> offlinePurchaseRecordIds) {
        this.offlinePurchaseRecordIds = offlinePurchaseRecordIds;
    }

    public void setOfflineTotalAmount(BigDecimal offlineTotalAmount) {
        this.offlineTotalAmount = offlineTotalAmount;
    }

    public void setRefundPurchaseRecordIds(List<String> refundPurchaseRecordIds) {
        this.refundPurchaseRecordIds = refundPurchaseRecordIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
