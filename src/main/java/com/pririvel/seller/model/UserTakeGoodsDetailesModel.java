/*
 * Models a paged result two levels deep: the outer object holds current, size and total as ints
 * plus a list of RecordsBean, and each RecordsBean holds goods details, money amounts and a List
 * of TakeGoodsUserTimeVosBean. The six BigDecimal getters of RecordsBean are the only logic: each
 * returns a new 0.00 when its field is null and otherwise the stored value set to two decimals
 * with RoundingMode.UP. Setters keep the raw values, so rounding is applied again on every read
 * and never written back.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class UserTakeGoodsDetailesModel implements BaseModel {
    private int current;
    /**
     * Null until setRecords runs; getRecords hands back the same list reference, so changes made
     * through it alter this object.
     */
    private ArrayList<RecordsBean> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) { this.current = current; }

    public void setRecords(ArrayList<RecordsBean> records) { this.records = records; }

    public void setSize(int size) { this.size = size; }

    public void setTotal(int total) { this.total = total; }

    /**
     * Mixes primitive and object fields: goodsNum reads 0 when unset, while the String and List
     * getters return null, and only the BigDecimal getters substitute a default.
     */
    public static class RecordsBean implements BaseModel {
        private String goodsImage;
        private String goodsName;
        private int goodsNum;
        private BigDecimal goodsPrice;
        private String spuCode;
        /**
         * Declared as List rather than ArrayList, unlike the records lists, so any List
         * implementation can be set here.
         */
        private List<TakeGoodsUserTimeVosBean> takeGoodsUserTimeVos;
        private BigDecimal totalAmount;
        /**
         * changPriceLog is kept as a single raw String, spelled as here, and returned without
         * parsing.
         */
        private String changPriceLog;
        private BigDecimal balanceAmount;
        private BigDecimal creditAmount;
        private BigDecimal deductionAmount;
        private String goodsCode;
        private String goodsSpec;
        private BigDecimal offlineAmount;

        /**
         * Example: a stored 3.001 reads as 3.01 and a stored 3 reads as 3.00; null reads as 0.00,
         * so callers can call methods on the result without a null check.
         */
        public BigDecimal getBalanceAmount() { return balanceAmount == null ? new BigDecimal("0.00") : balanceAmount.setScale(2, RoundingMode.UP); }

        public String getChangPriceLog() { return changPriceLog; }

        public BigDecimal getCreditAmount() {
            return creditAmount == null ? new BigDecimal("0.00") : creditAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getDeductionAmount() {
            return deductionAmount == null ? new BigDecimal("0.00") : deductionAmount.setScale(2, RoundingMode.UP);
        }

        public String getGoodsCode() { return goodsCode; }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            // Same rule as getBalanceAmount; because UP never rounds toward zero, a price such as
            // 9.991 shows as 10.00, not 9.99.
            return goodsPrice == null ? new BigDecimal("0.00") : goodsPrice.setScale(2, RoundingMode.UP);
        }

        public String getGoodsSpec() { return goodsSpec; }

        public BigDecimal getOfflineAmount() {
            return offlineAmount == null ? new BigDecimal("0.00") : offlineAmount.setScale(2, RoundingMode.UP);
        }

        public String getSpuCode() {
            return spuCode;
        }

        public List<TakeGoodsUserTimeVosBean> getTakeGoodsUserTimeVos() {
            return takeGoodsUserTimeVos;
        }

        public BigDecimal getTotalAmount() {
            // totalAmount is read independently of goodsNum and goodsPrice; this getter only
            // defaults and rounds, it does not compute a product.
            return totalAmount == null ? new BigDecimal("0.00") : totalAmount.setScale(2, RoundingMode.UP);
        }

        public void setBalanceAmount(BigDecimal balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setChangPriceLog(String changPriceLog) { this.changPriceLog = changPriceLog; }

        public void setCreditAmount(BigDecimal creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setDeductionAmount(BigDecimal deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public void setGoodsCode(String goodsCode) { this.goodsCode = goodsCode; }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSpec(String goodsSpec) { this.goodsSpec = goodsSpec; }

        public void setOfflineAmount(BigDecimal offlineAmount) {
            this.offlineAmount = offlineAmount;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTakeGoodsUserTimeVos(List<TakeGoodsUserTimeVosBean> takeGoodsUserTimeVos) {
            this.takeGoodsUserTimeVos = takeGoodsUserTimeVos;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Nested per RecordsBean; its goodsNum is a separate int from the parent's goodsNum and
         * nothing here keeps the two in step.
         */
        public static class TakeGoodsUserTimeVosBean implements BaseModel {
            private List<String> codeList;
            private int goodsNum;
            /**
             * hasChangePrice is an int, not a boolean, so any value can be stored; it starts at 0.
             */
            private int hasChangePrice;
            /**
             * Under JavaBeans naming isOpen and setOpen expose a property called open; the field
             * starts false.
             */
            private boolean isOpen;
            private List<Integer> payMethList;
            private String pickupCompletionTime;

            public List<String> getCodeList() {
                return codeList;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public int getHasChangePrice() { return hasChangePrice; }

            public List<Integer> getPayMethList() {
                return payMethList;
            }

            public String getPickupCompletionTime() {
                return pickupCompletionTime;
            }

            public boolean isOpen() { return isOpen; }

            public void setCodeList(List<String> codeList) {
                this.codeList = codeList;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setHasChangePrice(int hasChangePrice) { this.hasChangePrice = hasChangePrice; }

            public void setOpen(boolean open) { isOpen = open; }

            public void setPayMethList(List<Integer> payMethList) {
                this.payMethList = payMethList;
            }

            public void setPickupCompletionTime(String pickupCompletionTime) {
                this.pickupCompletionTime = pickupCompletionTime;
            }
        }
    }
}
