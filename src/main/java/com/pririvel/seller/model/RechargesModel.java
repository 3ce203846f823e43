/*
 * Carries the two strings returned for a recharge payment, a payment QR code and a trade order
 * number. Both are stored and returned unchanged and read null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class RechargesModel implements BaseModel {
    /**
     * 支付二维码
     */
    private String dimensionalCode;

    /**
     * 支付交易订单号
     */
    private String payOrderSn;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
