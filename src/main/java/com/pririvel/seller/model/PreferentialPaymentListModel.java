/*
 * Holds a list of RecordsBean entries and an int total stored separately from it. Nothing counts
 * the list, so total and records.size() can disagree, and total reads 0 until set. Each
 * RecordsBean is a flat record with string times, identifiers and remark, an int period and two
 * BigDecimal amounts.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PreferentialPaymentListModel implements BaseModel {
    /**
     * Null until setRecords runs; getRecords returns that same list object, not a copy.
     */
    private ArrayList<RecordsBean> records;
    private int total;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RecordsBean implements BaseModel {
        /**
         * applyTime and auditTime are plain strings; no date parsing happens here, so their format
         * is whatever the setter received.
         */
        private String applyTime;
        private String auditTime;
        private String contractNo;
        /**
         * Both amounts are BigDecimal, so a value such as 0.10 keeps its exact decimal form;
         * compare them with compareTo, because equals also weighs scale and treats 1.0 and 1.00 as
         * different.
         */
        private BigDecimal discountAmountYuan;
        private String id;
        /**
         * period is a primitive int and reads 0 when never set.
         */
        private int period;
        private String remark;
        private BigDecimal residueAmountYuan;
        private String shortName;
        private String userAccount;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public BigDecimal getDiscountAmountYuan() {
            return discountAmountYuan;
        }

        public void setDiscountAmountYuan(BigDecimal discountAmountYuan) {
            this.discountAmountYuan = discountAmountYuan;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public BigDecimal getResidueAmountYuan() {
            return residueAmountYuan;
        }

        public void setResidueAmountYuan(BigDecimal residueAmountYuan) {
            this.residueAmountYuan = residueAmountYuan;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }
    }
}
