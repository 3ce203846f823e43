package com.pririvel.seller.user.pay.model;

/**
 * The end of an in-app payment: its way, its status, the SDK's message and the pay info it used.
 */
public class PayResult {
    private PayEnum.PayType payType;
    private PayEnum.PayStatus status;
    private String msg;
    private PayInfo payInfo;

    public PayEnum.PayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
