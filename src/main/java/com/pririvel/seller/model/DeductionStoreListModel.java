/*
 * Holds a list of per-account records plus an int total, read and written only through plain
 * getters and setters with no validation. RecordsBean sits inside and carries one account's
 * balances as BigDecimal values with two string fields. Nothing here links total to the size of
 * records, so callers that need both must keep them in step themselves.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DeductionStoreListModel implements BaseModel {
    /**
     * The setter stores the caller's list reference, so changes made to that list after setRecords
     * show through getRecords; it is null until set.
     */
    private ArrayList<RecordsBean> records;
    /**
     * Defaults to 0 when never set and is not computed from records.
     */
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

    /**
     * Each record carries four BigDecimal balances. No method here checks that
     * totalDeductionBalance equals the sum of the other three, so any such relation depends on
     * whoever fills the fields.
     */
    public static class RecordsBean implements BaseModel {
        private String accountNo;
        /**
         * BigDecimal keeps exact decimal values, unlike double. Unset fields are null, not zero,
         * so arithmetic on a getter result needs a null check first.
         */
        private BigDecimal deductionBalance;
        private BigDecimal proxyDeductionBalance;
        private BigDecimal purchaseDeductionBalance;
        private BigDecimal totalDeductionBalance;
        private String userNameEx;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public BigDecimal getDeductionBalance() {
            return deductionBalance;
        }

        public void setDeductionBalance(BigDecimal deductionBalance) {
            this.deductionBalance = deductionBalance;
        }

        public BigDecimal getProxyDeductionBalance() {
            return proxyDeductionBalance;
        }

        public void setProxyDeductionBalance(BigDecimal proxyDeductionBalance) {
            this.proxyDeductionBalance = proxyDeductionBalance;
        }

        public BigDecimal getPurchaseDeductionBalance() {
            return purchaseDeductionBalance;
        }

        public void setPurchaseDeductionBalance(BigDecimal purchaseDeductionBalance) {
            this.purchaseDeductionBalance = purchaseDeductionBalance;
        }

        public BigDecimal getTotalDeductionBalance() {
            return totalDeductionBalance;
        }

        public void setTotalDeductionBalance(BigDecimal totalDeductionBalance) {
            this.totalDeductionBalance = totalDeductionBalance;
        }

        public String getUserNameEx() {
            return userNameEx;
        }

        public void setUserNameEx(String userNameEx) {
            this.userNameEx = userNameEx;
        }
    }
}
