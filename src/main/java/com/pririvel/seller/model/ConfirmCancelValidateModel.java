/*
 * Validation result for confirming a cancellation: an amount, a payment method code and the refund
 * ids involved.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmCancelValidateModel implements BaseModel{

    private BigDecimal money;

    private int payMeth;

    private List<Integer> refundIds;

    /**
     * A null amount returns new BigDecimal(0.0), which has scale 0 and prints as 0. A non-null
     * amount is forced to scale 2, rounding away from zero, so 5.001 becomes 5.01.
     */
    public BigDecimal getMoney() {
        if( money == null ){
            return new BigDecimal(0.0);
        }
        return money.setScale(2, RoundingMode.UP);
    }

    public int getPayMeth() {
        return payMeth;
    }

    /**
     * Returns the stored list itself, null until set.
     */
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
