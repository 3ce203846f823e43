/*
 * Holds a settlement result for an order document: amount, success flag, customer name, numeric
 * order status, POS order number, error message and the amount paid in each payment way. Getters
 * and setters expose the fields. Three methods derive display values: the amount normalized to two
 * decimals, a Chinese label for the status code, and a list of the payment ways present.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BillOfDocumentSettleResult implements BaseModel {

    private BigDecimal amount;
    private boolean result;

    private String customerName;
    /**
     * Defaults to 0, which getOrderStatusStr maps to an empty string.
     */
    private int orderStatus;
    private String posOrderNo;
    private String errorMsg;
    /**
     * When null, getPayAwayStr returns an empty string.
     */
    private PaymentTypeAmountBean paymentTypeAmount;

    /**
     * Never returns null and leaves the field unchanged. A null amount gives 0.00; any other value
     * is rescaled to two places, rounding away from zero. For example, 12.341 becomes 12.35,
     * -12.341 becomes -12.35, and 12.3 becomes 12.30.
     */
    public BigDecimal getAmount() {
        return null == amount ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : amount.setScale(2, RoundingMode.UP) ;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Maps the seven codes 10, 20, 30, 40, 50, 51 and 52 to fixed labels. Any other value,
     * including the default 0, yields an empty string rather than null.
     */
    public String getOrderStatusStr() {
        String orderStatusStr = "";
        switch (orderStatus) {
            case 10:
                orderStatusStr = "待审核";
                break;
            case 20:
                orderStatusStr = "待发货";
                break;
            case 30:
                orderStatusStr = "异常";
                break;
            case 40:
                orderStatusStr = "发货";
                break;
            case 50:
                orderStatusStr = "作废";
                break;
            case 51:
                orderStatusStr = "被合并";
                break;
            case 52:
                orderStatusStr = "被拆分";
                break;
            default:
                break;
        }

        return orderStatusStr;
    }

    /**
     * Lists a label for each payment way whose amount is non-null, in the fixed order balance,
     * account payment, wechat, alipay, unionpay, other, deduction, joined by the 、 separator.
     * Presence is tested, not value, so a zero amount still lists its way. For example, wechat 5
     * and alipay 0 with the rest null give 微信、支付宝.
     */
    public String getPayAwayStr() {
        StringBuilder sb = new StringBuilder();
        if (null != paymentTypeAmount) {
            if (null != paymentTypeAmount.getBalance()) {
                sb.append("余额");
            }
            if (null != paymentTypeAmount.getAccount_payment()) {
                // A separator is added only once the builder already holds a label, so the first
                // label present is never preceded by one.
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("账期");
            }
            if (null != paymentTypeAmount.getWechat()) {
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("微信");
            }
            if (null != paymentTypeAmount.getAlipay()) {
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("支付宝");
            }
            if (null != paymentTypeAmount.getUnionpay()) {
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("银联卡");
            }
            if (null != paymentTypeAmount.getOther()) {
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("其他");
            }
            if (null != paymentTypeAmount.getDeduction()) {
                if (StringUtil.isNotEmpty(sb.toString())) {
                    sb.append("、");
                }
                sb.append("欠条");
            }
        }

        return sb.toString();
    }

    public PaymentTypeAmountBean getPaymentTypeAmount() {
        return paymentTypeAmount;
    }

    public String getPosOrderNo() {
        return posOrderNo;
    }

    public boolean isResult() {
        return result;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentTypeAmount(PaymentTypeAmountBean paymentTypeAmount) {
        this.paymentTypeAmount = paymentTypeAmount;
    }

    public void setPosOrderNo(String posOrderNo) {
        this.posOrderNo = posOrderNo;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Amount per payment way. A null field leaves that way out of the string built by
     * getPayAwayStr.
     */
    public static class PaymentTypeAmountBean implements BaseModel {

        private BigDecimal alipay;
        private BigDecimal wechat;
        private BigDecimal other;
        private BigDecimal unionpay;
        private BigDecimal deduction;
        private BigDecimal account_payment;
        private BigDecimal balance;

        public BigDecimal getAccount_payment() {
            return account_payment;
        }

        public BigDecimal getAlipay() {
            return alipay;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public BigDecimal getDeduction() {
            return deduction;
        }

        public BigDecimal getOther() {
            return other;
        }

        public BigDecimal getUnionpay() {
            return unionpay;
        }

        public BigDecimal getWechat() {
            return wechat;
        }

        public void setAccount_payment(BigDecimal account_payment) {
            this.account_payment = account_payment;
        }

        public void setAlipay(BigDecimal alipay) {
            this.alipay = alipay;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public void setDeduction(BigDecimal deduction) {
            this.deduction = deduction;
        }

        public void setOther(BigDecimal other) {
            this.other = other;
        }

        public void setUnionpay(BigDecimal unionpay) {
            this.unionpay = unionpay;
        }

        public void setWechat(BigDecimal wechat) {
            this.wechat = wechat;
        }
    }
}
