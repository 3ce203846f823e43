/*
 * Holds two recharge rate values with plain getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnionRechargeRateModel  implements BaseModel {

    /**
     * Kept as a String and never parsed here, unlike the rate, which is stored as a double.
     */
    private String rechargeDiscount;
    private double weChatOrAliPayRate;

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public double getWeChatOrAliPayRate() {
        return weChatOrAliPayRate;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public void setWeChatOrAliPayRate(double weChatOrAliPayRate) {
        this.weChatOrAliPayRate = weChatOrAliPayRate;
    }
}
