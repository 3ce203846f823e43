/*
 * Holds one page of records awaiting deduction-amount audit. The page fields total, size, current,
 * pages, searchCount and hitCount surround a records list. Each RecordsBean describes one request:
 * ids, store, short name, several deduction and purchase amounts, a numeric state with its text,
 * apply and audit times, and an isCheck flag. Each BigDecimal getter in RecordsBean returns 0.00
 * for a missing value and otherwise the value rounded away from zero to two decimals, so readers
 * always get a two-place amount.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ToAuditDeductionAmountListModel implements BaseModel{

    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    /**
     * getRecords returns this list itself, and it is null until set.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One request row. Its ids are longs, while the enclosing page fields are ints.
     */
    public static class RecordsBean implements BaseModel{

        private long id;
        private long uuid;
        private long storeId;
        private String shortName;
        private BigDecimal deductionTotalAmount;
        private BigDecimal deductionAmountYuan;
        private BigDecimal purchaseAmountYuan;
        private BigDecimal deductionLaterAmountYuan;
        private BigDecimal purchaseLaterAmountYuan;
        private int state;
        private String stateDesc;
        private String applyTime;
        private String auditTime;
        /**
         * False until setCheck is called.
         */
        private boolean isCheck;

        public String getApplyTime() {
            return applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        /**
         * A null value gives 0.00. Otherwise 15.001 becomes 15.01 and -2.301 becomes -2.31,
         * because UP rounds away from zero rather than toward positive infinity.
         */
        public BigDecimal getDeductionAmountYuan() {
            if(deductionAmountYuan == null){
                return new BigDecimal("0.00");
            }
            return deductionAmountYuan.setScale(2, RoundingMode.UP);
        }

        /**
         * Same rule as the other amount getters: 0.00 for null, otherwise rounded away from zero
         * to two places.
         */
        public BigDecimal getDeductionLaterAmountYuan() {
            if(deductionLaterAmountYuan == null){
                return new BigDecimal("0.00");
            }
            return deductionLaterAmountYuan.setScale(2, RoundingMode.UP);
        }

        /**
         * Only the returned value is scaled; the stored field keeps its full precision.
         */
        public BigDecimal getDeductionTotalAmount() {
            if(deductionTotalAmount == null){
                return new BigDecimal("0.00");
            }
            return deductionTotalAmount.setScale(2, RoundingMode.UP);
        }

        public long getId() {
            return id;
        }

        /**
         * A null value gives 0.00. Otherwise, e.g., 100.1 becomes 100.10 and 99.991 becomes
         * 100.00.
         */
        public BigDecimal getPurchaseAmountYuan() {
            if(purchaseAmountYuan == null){
                return new BigDecimal("0.00");
            }
            return purchaseAmountYuan.setScale(2, RoundingMode.UP);
        }

        /**
         * Same rounding as getPurchaseAmountYuan, applied to the stored later amount.
         */
        public BigDecimal getPurchaseLaterAmountYuan() {
            if(purchaseLaterAmountYuan == null){
                return new BigDecimal("0.00");
            }
            return purchaseLaterAmountYuan.setScale(2, RoundingMode.UP);
        }

        public String getShortName() {
            return shortName;
        }

        public int getState() {
            return state;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public long getStoreId() {
            return storeId;
        }

        public long getUuid() {
            return uuid;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDeductionAmountYuan(BigDecimal deductionAmountYuan) {
            this.deductionAmountYuan = deductionAmountYuan;
        }

        public void setDeductionLaterAmountYuan(BigDecimal deductionLaterAmountYuan) {
            this.deductionLaterAmountYuan = deductionLaterAmountYuan;
        }

        public void setDeductionTotalAmount(BigDecimal deductionTotalAmount) {
            this.deductionTotalAmount = deductionTotalAmount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPurchaseAmountYuan(BigDecimal purchaseAmountYuan) {
            this.purchaseAmountYuan = purchaseAmountYuan;
        }

        public void setPurchaseLaterAmountYuan(BigDecimal purchaseLaterAmountYuan) {
            this.purchaseLaterAmountYuan = purchaseLaterAmountYuan;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public void setUuid(long uuid) {
            this.uuid = uuid;
        }
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Reads the hitCount field declared at the end of the class, which is false until set.
     */
    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared after the methods; Java resolves fields regardless of where they appear in the
     * class body.
     */
    private boolean hitCount;
}
