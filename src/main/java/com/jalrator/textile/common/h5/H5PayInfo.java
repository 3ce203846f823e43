package com.jalrator.textile.common.h5;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The pay parameters that H5PayMiners.getPayInfo returns for an H5 order: the channel and the
 * string handed to that channel's SDK.
 */
public class H5PayInfo implements BaseModel {
    private String paytype;
    private String paymentcode;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaymentcode() {
        return paymentcode;
    }

    public void setPaymentcode(String paymentcode) {
        this.paymentcode = paymentcode;
    }

    public boolean isWxPay() {
        return "wxpay".equals(paytype);
    }
}
