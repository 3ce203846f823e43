/*
 * Models a paged result three levels deep: the outer object holds current, size and total as ints
 * plus a list of RecordsBeanX, each RecordsBeanX holds goods fields and a list of RecordsBean, and
 * each RecordsBean holds a list of ItemsBean. Only the BigDecimal getters of RecordsBeanX compute
 * anything: they return a fresh 0.00 when the field is null and otherwise the value set to two
 * decimals, rounding away from zero. Setters store values as given, so full precision is kept and
 * rounding is redone on each read.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UserPurchaseGoodsDetailModel implements BaseModel {
    /**
     * current, size and total are stored as given; nothing checks them against each other or
     * against the length of records.
     */
    private int current;
    private ArrayList<RecordsBeanX> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public ArrayList<RecordsBeanX> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) { this.current = current; }

    public void setRecords(ArrayList<RecordsBeanX> records) { this.records = records; }

    public void setSize(int size) { this.size = size; }

    public void setTotal(int total) { this.total = total; }

    /**
     * Every amount getter in this class follows one rule, so a caller never receives null for an
     * amount, but getRecords, getGoodsName and the other object getters can still return null.
     */
    public static class RecordsBeanX implements BaseModel {
        private int goodsId;
        private String goodsImage;
        private String goodsName;
        private BigDecimal goodsPrice;
        /**
         * Spelled goodsSpce here, so its accessors are getGoodsSpce and setGoodsSpce; any code or
         * mapping keyed on the property name must use that spelling.
         */
        private String goodsSpce;
        private BigDecimal purchaseBalanceAmount;
        private BigDecimal purchaseCreditAmount;
        private BigDecimal purchaseDeductionAmount;
        private BigDecimal purchaseOfflineAmount;
        private int purchaseTakenGoodsNum;
        private BigDecimal purchaseTotalAmount;
        private ArrayList<RecordsBean> records;

        public int getGoodsId() { return goodsId; }

        public String getGoodsImage() { return goodsImage; }

        public String getGoodsName() { return goodsName; }

        /**
         * setScale returns a new BigDecimal and leaves the field untouched; for example 12.341
         * reads as 12.35, 12.3 as 12.30, and -1.231 as -1.24 because UP moves away from zero.
         */
        public BigDecimal getGoodsPrice() { return goodsPrice == null ? new BigDecimal("0.00") : goodsPrice.setScale(2, RoundingMode.UP); }

        public String getGoodsSpce() { return goodsSpce; }

        /**
         * Same null-to-0.00 and round-up rule as getGoodsPrice; an exact two-place value such as
         * 5.20 passes through unchanged.
         */
        public BigDecimal getPurchaseBalanceAmount() {
            return purchaseBalanceAmount == null ? new BigDecimal("0.00") : purchaseBalanceAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getPurchaseCreditAmount() {
            return purchaseCreditAmount == null ? new BigDecimal("0.00") : purchaseCreditAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getPurchaseDeductionAmount() {
            return purchaseDeductionAmount == null ? new BigDecimal("0.00") : purchaseDeductionAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getPurchaseOfflineAmount() {
            return purchaseOfflineAmount == null ? new BigDecimal("0.00") : purchaseOfflineAmount.setScale(2, RoundingMode.UP);
        }

        public int getPurchaseTakenGoodsNum() { return purchaseTakenGoodsNum; }

        public BigDecimal getPurchaseTotalAmount() { return purchaseTotalAmount == null ? new BigDecimal("0.00") : purchaseTotalAmount.setScale(2, RoundingMode.UP); }

        public ArrayList<RecordsBean> getRecords() { return records; }

        public void setGoodsId(int goodsId) { this.goodsId = goodsId; }

        public void setGoodsImage(String goodsImage) { this.goodsImage = goodsImage; }

        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

        public void setGoodsPrice(BigDecimal goodsPrice) { this.goodsPrice = goodsPrice; }

        public void setGoodsSpce(String goodsSpce) { this.goodsSpce = goodsSpce; }

        public void setPurchaseBalanceAmount(BigDecimal purchaseBalanceAmount) {
            this.purchaseBalanceAmount = purchaseBalanceAmount;
        }

        public void setPurchaseCreditAmount(BigDecimal purchaseCreditAmount) {
            this.purchaseCreditAmount = purchaseCreditAmount;
        }

        public void setPurchaseDeductionAmount(BigDecimal purchaseDeductionAmount) {
            this.purchaseDeductionAmount = purchaseDeductionAmount;
        }

        public void setPurchaseOfflineAmount(BigDecimal purchaseOfflineAmount) {
            this.purchaseOfflineAmount = purchaseOfflineAmount;
        }

        public void setPurchaseTakenGoodsNum(int purchaseTakenGoodsNum) {
            this.purchaseTakenGoodsNum = purchaseTakenGoodsNum;
        }

        public void setPurchaseTotalAmount(BigDecimal purchaseTotalAmount) {
            this.purchaseTotalAmount = purchaseTotalAmount;
        }

        public void setRecords(ArrayList<RecordsBean> records) { this.records = records; }

        public static class RecordsBean implements BaseModel {
            private String createTime;
            /**
             * Under JavaBeans naming the accessor pair isOpen and setOpen exposes a property
             * called open, while the field itself is named isOpen; it starts false.
             */
            private boolean isOpen;
            private ArrayList<ItemsBean> items;
            /**
             * Stores integer codes as given; nothing in this class interprets them or checks for
             * duplicates, and the list is null until set.
             */
            private ArrayList<Integer> payMeths;
            private int purchaseTakenGoodsNum;
            /**
             * Unlike the outer purchaseTotalAmount this is a plain int, not a BigDecimal, so it
             * gets neither the 0.00 default nor two-place rounding and reads as 0 when unset.
             */
            private int purchaseTotalAmount;

            public String getCreateTime() { return createTime; }

            public ArrayList<ItemsBean> getItems() { return items; }

            public ArrayList<Integer> getPayMeths() { return payMeths; }

            public int getPurchaseTakenGoodsNum() { return purchaseTakenGoodsNum; }

            public int getPurchaseTotalAmount() { return purchaseTotalAmount; }

            public boolean isOpen() { return isOpen; }

            public void setCreateTime(String createTime) { this.createTime = createTime; }

            public void setItems(ArrayList<ItemsBean> items) { this.items = items; }

            public void setOpen(boolean open) { isOpen = open; }

            public void setPayMeths(ArrayList<Integer> payMeths) { this.payMeths = payMeths; }

            public void setPurchaseTakenGoodsNum(int purchaseTakenGoodsNum) {
                this.purchaseTakenGoodsNum = purchaseTakenGoodsNum;
            }

            public void setPurchaseTotalAmount(int purchaseTotalAmount) {
                this.purchaseTotalAmount = purchaseTotalAmount;
            }

            /**
             * Leaf level of the nesting, holding only an id, the purchaseOrderSn string and two
             * int counts, all stored as given.
             */
            public static class ItemsBean implements BaseModel {
                private int id;
                private String purchaseOrderSn;
                private int purchaseTakenGoodsNum;
                private int supplierStockedNum;

                public int getId() { return id; }

                public String getPurchaseOrderSn() { return purchaseOrderSn; }

                public int getPurchaseTakenGoodsNum() { return purchaseTakenGoodsNum; }

                public int getSupplierStockedNum() { return supplierStockedNum; }

                public void setId(int id) { this.id = id; }

                public void setPurchaseOrderSn(String purchaseOrderSn) { this.purchaseOrderSn = purchaseOrderSn; }

                public void setPurchaseTakenGoodsNum(int purchaseTakenGoodsNum) {
                    this.purchaseTakenGoodsNum = purchaseTakenGoodsNum;
                }

                public void setSupplierStockedNum(int supplierStockedNum) {
                    this.supplierStockedNum = supplierStockedNum;
                }
            }
        }
    }
}
