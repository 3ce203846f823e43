/*
 * Holds a list of RecordsBean entries. Each describes goods by code, image, name and spec, with a
 * goodCheck flag, a list of record ids, an int refundNum and two refund money fields.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseRefundGoodsModel implements BaseModel {
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        /**
         * goodCheck defaults to false and is kept per record; there is no list-level flag in this
         * model.
         */
        private boolean goodCheck;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        private String goodsSpec;
        /**
         * rcdIdList holds its ids as strings, unlike the Integer ids in
         * PrepareGoodsCancelAuditModel, and is the same list object the setter received.
         */
        private ArrayList<String> rcdIdList;
        private int refundNum;
        /**
         * refundPrice is a String while totalRefundAmount is BigDecimal, and the class never
         * computes the total from refundNum and refundPrice: with refundNum 3 and refundPrice
         * "2.50" it still holds whatever total was set, not 7.50.
         */
        private String refundPrice;
        private BigDecimal totalRefundAmount;

        public boolean isGoodCheck() {
            return goodCheck;
        }

        public void setGoodCheck(boolean goodCheck) {
            this.goodCheck = goodCheck;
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

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public ArrayList<String> getRcdIdList() {
            return rcdIdList;
        }

        public void setRcdIdList(ArrayList<String> rcdIdList) {
            this.rcdIdList = rcdIdList;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public BigDecimal getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }
    }
}
