/*
 * Holds one trade statistic row for a customer: goods and invoice counts and amounts, the trade
 * number and pay time, and a list of amounts per payment method in the nested PayMethListBean.
 * Every member is a plain getter or setter, and no amount is computed here. totalAmount is
 * therefore not tied to goodsTotalAmount or to the sum of the payMethList amounts.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CustomerTradeStatisticEntityModel  implements BaseModel{

    /**
     * An int here, unlike the long customerId in CustomerSkuDetailModel.CustomerVOListBean, so ids
     * beyond the int range do not fit.
     */
    private int customerId;
    private String customerName;
    private int dataType;
    private String erpCustomerAccount;
    private int goodsCount;
    /**
     * Amounts are double, so decimal values such as 0.1 are held only approximately, and sums of
     * them can show small rounding differences.
     */
    private double goodsTotalAmount;
    private String invoiceName;
    private double invoiceTotalAmount;
    private String payTime;
    private int purchaseType;

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDataType() {
        return dataType;
    }

    public String getErpCustomerAccount() {
        return erpCustomerAccount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public double getInvoiceTotalAmount() {
        return invoiceTotalAmount;
    }

    /**
     * Returns the stored list itself, so callers share it with this object. The field is declared
     * further down.
     */
    public ArrayList<PayMethListBean> getPayMethList() {
        return payMethList;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * Declared below the getters; their position does not change their defaults of 0.0 and null.
     */
    private double totalAmount;
    private String tradeNo;
    /**
     * Uses the concrete ArrayList type and stays null until setPayMethList is called.
     */
    private ArrayList<PayMethListBean> payMethList;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setErpCustomerAccount(String erpCustomerAccount) {
        this.erpCustomerAccount = erpCustomerAccount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsTotalAmount(double goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceTotalAmount(double invoiceTotalAmount) {
        this.invoiceTotalAmount = invoiceTotalAmount;
    }

    public void setPayMethList(ArrayList<PayMethListBean> payMethList) {
        this.payMethList = payMethList;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Static nested; here payMeth is a String, while ConfirmRefundValidateModel uses an int
     * payMeth.
     */
    public static class PayMethListBean  implements BaseModel{

        private double amount;
        private String payMeth;

        public double getAmount() {
            return amount;
        }

        public String getPayMeth() {
            return payMeth;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPayMeth(String payMeth) {
            this.payMeth = payMeth;
        }
    }
}
