/*
 * Holds one batch of deduction records and a total count. The outer class has the records list and
 * an int total, and each RecordsBean stores amount, time, goods and order fields plus a type code
 * and its text. Values are stored and returned unchanged, with no validation or copying; unset
 * references are null and ints are 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DeductionDetailListModel implements BaseModel {
    /**
     * Null until set; getter returns the stored list itself, not a copy.
     */
    private ArrayList<RecordsBean> records;
    /**
     * Set independently of records, so it need not equal the list size; for example total 40 with
     * 10 records is allowed here.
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
     * One deduction record; amount and goodsNum are Strings, so callers parse them for arithmetic.
     */
    public static class RecordsBean implements BaseModel {
        private String amount;
        private String createTime;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        private String goodsNum;
        private String goodsSpec;
        private String orderSn;
        /**
         * type (int) and typeText (String) are set separately; typeText is not derived from type,
         * so they may disagree if only one is set.
         */
        private int type;
        private String typeText;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }
    }
}
