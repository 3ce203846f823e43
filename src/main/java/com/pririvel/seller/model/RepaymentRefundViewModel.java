/*
 * Holds the figures for a repayment refund view: the merchant's available balance and refund
 * amount as strings, plus int codes for refund payment type and offline control. Both string
 * getters replace an empty value with "0.00", so display code gets a number-like text.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class RepaymentRefundViewModel implements BaseModel {

    private String merchantAvailBalance;
    private String refundAmount;
    /**
     * Plain int, 0 until set; its codes are not interpreted here.
     */
    private int refundPaymentType;
    //商户线下支付管控标记
    private int banUnionCodeFlag;
    //是否允许线下支付
    private int isOffline;

    public int getBanUnionCodeFlag() {
        return banUnionCodeFlag;
    }

    public int getIsOffline() {
        return isOffline;
    }

    public String getMerchantAvailBalance() {
        // Only values that StringUtil.isEmpty rejects fall back to "0.00". Any other text comes
        // back exactly as stored and unformatted, e.g. "5" stays "5".
        if (StringUtil.isEmpty(merchantAvailBalance)) {
            return "0.00";
        }
        return merchantAvailBalance;
    }

    public String getRefundAmount() {
        // Same empty-to-"0.00" fallback as the available balance.
        if (StringUtil.isEmpty(refundAmount)) {
            return "0.00";
        }
        return refundAmount;
    }

    public int getRefundPaymentType() {
        return refundPaymentType;
    }

    public void setBanUnionCodeFlag(int banUnionCodeFlag) {
        this.banUnionCodeFlag = banUnionCodeFlag;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public void setMerchantAvailBalance(String merchantAvailBalance) {
        this.merchantAvailBalance = merchantAvailBalance;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundPaymentType(int refundPaymentType) {
        this.refundPaymentType = refundPaymentType;
    }
}
