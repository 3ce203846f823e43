/*
 * Holds one batch of payment records with a hasNext flag and an untyped nextAfterKey cursor. Each
 * RecordsBean holds one payment's customer and trade fields plus a nested list of PayMethListBean
 * amount and method pairs. Nothing checks that the nested amounts add up to totalAmount, and no
 * value is derived here.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StatisticListModel implements BaseModel {

    /**
     * Defaults to false, so a model whose flag was never set reads as having no further batch.
     */
    private boolean hasNext;
    /**
     * Typed Object, so it holds whatever value was set; it is null until set, and a caller must
     * check its runtime type before using it.
     */
    private Object nextAfterKey;
    /**
     * Null until setRecords runs; getRecords returns this same list reference, not a copy.
     */
    private ArrayList<RecordsBean> records;

    public Object getNextAfterKey() {
        return nextAfterKey;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextAfterKey(Object nextAfterKey) {
        this.nextAfterKey = nextAfterKey;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested class, so entries can be built without an outer list instance.
     */
    public static class RecordsBean implements BaseModel {

        private String customerId;
        private String customerName;
        private String erpCustomerAccount;
        private String invoiceName;
        private String payTime;
        /**
         * A double, so adding the split amounts can miss this total in the last digits; for
         * example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double totalAmount;
        private String tradeNo;
        /**
         * Null until set; a record whose payment split was never set still has a totalAmount.
         */
        private ArrayList<PayMethListBean> payMethList;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getErpCustomerAccount() {
            return erpCustomerAccount;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getPayTime() {
            return payTime;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public ArrayList<PayMethListBean> getPayMethList() {
            return payMethList;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setErpCustomerAccount(String erpCustomerAccount) {
            this.erpCustomerAccount = erpCustomerAccount;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setPayMethList(ArrayList<PayMethListBean> payMethList) {
            this.payMethList = payMethList;
        }

        /**
         * One split of a payment: a double amount and a method string, both stored unchanged.
         */
        public static class PayMethListBean implements BaseModel {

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
}
