package com.pririvel.seller.user.newpay.model;

import com.pririvel.seller.user.pay.model.PayEnum;

/**
 * How a payment of the scan-to-pay dialog ended: its status, the way it was paid and a message.
 */
public class NewPayResult {
    private PayEnum.PayStatus status;
    private PayEnum.PayType payType;
    private String msg;

    public boolean isPaySuc() {
        return status == PayEnum.PayStatus.PAY_SUCCEED;
    }

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public PayEnum.PayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
