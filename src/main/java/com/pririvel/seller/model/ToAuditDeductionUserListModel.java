/*
 * Holds one page of deduction-user records, with the same page fields as
 * ToAuditDeductionAmountListModel: total, size, current, pages, searchCount, hitCount and a
 * records list. Each RecordsBean carries ids, accountInfo, three amounts, a numeric state, an
 * audit time and two flags, isOpen and isCheck, both false until set. The amount getters return
 * 0.00 for a missing value and otherwise round away from zero to two decimals. Only those getters
 * reshape their values; the rest return the stored fields as is.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ToAuditDeductionUserListModel implements BaseModel{

    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this page. It is null until set.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }
    /**
     * One user row. Its ids are longs, while the page fields are ints.
     */
    public static class RecordsBean implements BaseModel{

        private long id;
        private long storeId;
        private long uuid;
        private String accountInfo;
        private BigDecimal deductionAmount;
        private BigDecimal totalDeductionAmount;
        private BigDecimal purchaseDeductionAmount;
        private int state;
        private String auditTime;
        /**
         * isOpen and isCheck are held only in this object and start false; they are changed only
         * through setOpen and setCheck.
         */
        private boolean isOpen;
        private boolean isCheck;

        public String getAccountInfo() {
            return accountInfo;
        }

        public String getAuditTime() {
            return auditTime;
        }

        /**
         * A null value gives 0.00. Otherwise, e.g., 9.991 becomes 10.00, since rounding goes away
         * from zero.
         */
        public BigDecimal getDeductionAmount() {
            if(deductionAmount == null){
                return new BigDecimal("0.00");
            }
            return deductionAmount.setScale(2, RoundingMode.UP);
        }

        public long getId() {
            return id;
        }

        /**
         * Same rule: 0.00 for null, otherwise rounded away from zero to two places, e.g. 4.5
         * becomes 4.50.
         */
        public BigDecimal getPurchaseDeductionAmount() {
            if(purchaseDeductionAmount == null){
                return new BigDecimal("0.00");
            }
            return purchaseDeductionAmount.setScale(2, RoundingMode.UP);
        }

        public int getState() {
            return state;
        }

        public long getStoreId() {
            return storeId;
        }

        /**
         * Only the returned value is scaled; the stored total keeps its full precision.
         */
        public BigDecimal getTotalDeductionAmount() {
            if(totalDeductionAmount == null){
                return new BigDecimal("0.00");
            }
            return totalDeductionAmount.setScale(2, RoundingMode.UP);
        }

        public long getUuid() {
            return uuid;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setAccountInfo(String accountInfo) {
            this.accountInfo = accountInfo;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDeductionAmount(BigDecimal deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPurchaseDeductionAmount(BigDecimal purchaseDeductionAmount) {
            this.purchaseDeductionAmount = purchaseDeductionAmount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStoreId(long storeId) {
            this.storeId = storeId;
        }

        public void setTotalDeductionAmount(BigDecimal totalDeductionAmount) {
            this.totalDeductionAmount = totalDeductionAmount;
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
     * Declared after the methods; Java does not require fields to come before the code that uses
     * them.
     */
    private boolean hitCount;


}
