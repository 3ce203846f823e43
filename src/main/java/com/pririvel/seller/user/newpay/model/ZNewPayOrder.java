/*
 * Holds the order shown on the pay-method screen: a free-form parameter map, a business type code
 * read by NewPayMainView, and the order total, which the getter turns into a two-decimal value.
 */
package com.pririvel.seller.user.newpay.model;

import androidx.collection.ArrayMap;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ZNewPayOrder implements BaseModel {
    ArrayMap<String, Object> map= new ArrayMap<>();

    private int businessType;

    private BigDecimal order_amount; //总价

    public ArrayMap<String, Object> getMap() {
        return map;
    }

    public void setMap(ArrayMap<String, Object> map) {
        this.map = map;
    }

    public BigDecimal getOrder_amount() {
        BigDecimal amount = this.order_amount;
        // A null total reads as 0.00. Otherwise the value is set to scale 2 rounding away from
        // zero, so 12.341 reads as 12.35, 12.3 as 12.30 and -1.231 as -1.24.
        return amount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : amount.setScale(2, RoundingMode.UP);
    }

    public void setOrder_amount(BigDecimal order_amount) {
        this.order_amount = order_amount;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
