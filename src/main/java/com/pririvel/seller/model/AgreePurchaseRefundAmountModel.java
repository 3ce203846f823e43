/*
 * Carries an amount of money, an int payment method code and the list of refund ids that the
 * amount applies to.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AgreePurchaseRefundAmountModel implements BaseModel {
    private BigDecimal money;
    private int payMeth;
    private List<Integer> refundIds;

    public BigDecimal getMoney() {
        // An unset amount reads as 0.00, but a set amount is returned unchanged, without the
        // two-decimal rounding that AfterSaleScanModel's price getter applies.
        return money == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : money;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public List<Integer> getRefundIds() {
        return refundIds;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public void setRefundIds(List<Integer> refundIds) {
        this.refundIds = refundIds;
    }
}
