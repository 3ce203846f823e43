/*
 * Carries a refund confirmation request: an amount, an integer payment method and the ids of the
 * refunds being confirmed. The money getter normalises the amount it hands out.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmRefundValidateModel  implements BaseModel{
    private BigDecimal money;
    private int payMeth;
    private List<String> refundIds;

    /**
     * Returns zero when no amount was set, otherwise rounds to two decimals away from zero, so
     * 12.341 becomes 12.35 and -1.231 becomes -1.24. The stored value is not changed, and the zero
     * returned for null has scale 0, not 2.
     */
    public BigDecimal getMoney() {
        if (money==null){
            return  new BigDecimal(0.0);
        }
        return money.setScale(2, RoundingMode.UP);
    }

    public int getPayMeth() {
        return payMeth;
    }

    public List<String> getRefundIds() {
        return refundIds;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public void setRefundIds(List<String> refundIds) {
        this.refundIds = refundIds;
    }
}
