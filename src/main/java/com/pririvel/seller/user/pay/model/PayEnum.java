package com.pririvel.seller.user.pay.model;

/**
 * Ways to pay and the states of a payment.
 */
public class PayEnum {

    /**
     * type is the payment code that ZPayManage.pay is given.
     */
    public enum PayType {
        ALI_PAY("alipay"),
        WX_PAY("wxpay"),
        ALI_PAY_BAR("alipay_bar"),
        WX_PAY_BAR("wxpay_bar"),
        BALANCE_PAY("predeposit"),
        CARD_PAY("card");

        private final String type;

        PayType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum PayStatus {
        PAY_SUCCEED,
        PAY_FAILURE,
        PAY_ING
    }
}
