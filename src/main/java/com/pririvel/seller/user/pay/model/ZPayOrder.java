package com.pririvel.seller.user.pay.model;

/**
 * The order to pay in the app: its pay number, the way to pay (PayEnum.PayType's code) and the trade type.
 */
public class ZPayOrder {
    private String pay_sn;
    private String payment_code;
    private String trade_type;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
