/*
 * Holds one page of bill rows plus a page-count value. The outer class carries the row list and
 * total_page, and each row is a DataBean with contract, amount, account and timing fields. Getters
 * return the stored values unchanged, and setters replace them without validation or copying.
 * Fields stay at Java defaults until set: null for Strings and the list, 0 for the int fields.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class BillPageModel implements BaseModel {
    /**
     * Null until setData runs; a caller iterating it must handle null as well as an empty list.
     */
    private ArrayList<DataBean> data;
    /**
     * Kept as a String, so a caller needing a number must parse it, and null or non-numeric text
     * is not rejected here.
     */
    private String total_page;

    /**
     * Returns the stored list reference, not a copy.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    /**
     * One bill row; every monetary value is stored as given, with no rounding or formatting
     * applied here.
     */
    public static class DataBean implements BaseModel {
        private String contractNo;
        /**
         * discountAmount (String) and discountAmountD (int) are set separately; neither is derived
         * from the other, so they can disagree if only one is set.
         */
        private String discountAmount;
        private int discountAmountD;
        private String duePastDayNum;
        private String incomeAccountNo;
        /**
         * Same pairing as discountAmount: a String and a separate int that stays 0 unless its own
         * setter runs.
         */
        private String noAuditDiscountAmount;
        private int noAuditDiscountAmountD;
        /**
         * The _fmt suffix marks a String stored as delivered; this class does not format it.
         */
        private String notPayAmount_fmt;
        private String payAccountNo;
        private String period;
        /**
         * realPayAmount is a String alongside the other amounts; no relation to the discount
         * fields is checked.
         */
        private String realPayAmount;
        private String repaymentTime;
        private String storeId;
        private String userName;

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getDiscountAmountD() {
            return discountAmountD;
        }

        public void setDiscountAmountD(int discountAmountD) {
            this.discountAmountD = discountAmountD;
        }

        public String getDuePastDayNum() {
            return duePastDayNum;
        }

        public void setDuePastDayNum(String duePastDayNum) {
            this.duePastDayNum = duePastDayNum;
        }

        public String getIncomeAccountNo() {
            return incomeAccountNo;
        }

        public void setIncomeAccountNo(String incomeAccountNo) {
            this.incomeAccountNo = incomeAccountNo;
        }

        public String getNoAuditDiscountAmount() {
            return noAuditDiscountAmount;
        }

        public void setNoAuditDiscountAmount(String noAuditDiscountAmount) {
            this.noAuditDiscountAmount = noAuditDiscountAmount;
        }

        public int getNoAuditDiscountAmountD() {
            return noAuditDiscountAmountD;
        }

        public void setNoAuditDiscountAmountD(int noAuditDiscountAmountD) {
            this.noAuditDiscountAmountD = noAuditDiscountAmountD;
        }

        public String getNotPayAmount_fmt() {
            return notPayAmount_fmt;
        }

        public void setNotPayAmount_fmt(String notPayAmount_fmt) {
            this.notPayAmount_fmt = notPayAmount_fmt;
        }

        public String getPayAccountNo() {
            return payAccountNo;
        }

        public void setPayAccountNo(String payAccountNo) {
            this.payAccountNo = payAccountNo;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getRealPayAmount() {
            return realPayAmount;
        }

        public void setRealPayAmount(String realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public String getRepaymentTime() {
            return repaymentTime;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
