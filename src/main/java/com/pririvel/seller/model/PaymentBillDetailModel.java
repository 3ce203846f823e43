/*
 * Holds a list of DataBean rows, each a flat record of one bill line with amounts, goods details,
 * a mobile and userName, an orderSn, a relianceTime string and several int codes. The outer class
 * only stores and returns the list reference, so the caller's list and the model share one object
 * and edits through either show in both. Some values come in two forms, such as amount beside
 * amount_fmt, and the class keeps no link between them.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentBillDetailModel implements BaseModel {
    /**
     * Null until setData is called; getData then returns null, and a caller that iterates it
     * without checking hits a NullPointerException.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {
        /**
         * amount and amount_fmt are set independently and nothing recomputes one from the other,
         * so setting only amount leaves amount_fmt at its old value or null.
         */
        private String amount;
        private String amount_fmt;
        /**
         * billType, payType, transType and vipPriceMark are primitive ints, so any one never set
         * reads as 0 rather than null; the code gives no meaning to any of their values.
         */
        private int billType;
        private String goodsCode;
        private String goodsImage;
        private String goodsName;
        /**
         * goodsNum is a String, not a number, so arithmetic on it needs parsing first, and parsing
         * a non-numeric value throws NumberFormatException.
         */
        private String goodsNum;
        private String goodsPrice_fmt;
        private String goodsSpec;
        private String mobile;
        private String orderSn;
        private int payType;
        private String relianceTime;
        private int transType;
        /**
         * transType_cn is a separate string held beside the int transType; the class neither
         * derives it from transType nor checks that the two agree.
         */
        private String transType_cn;
        private String userName;
        private int vipPriceMark;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount_fmt() {
            return amount_fmt;
        }

        public void setAmount_fmt(String amount_fmt) {
            this.amount_fmt = amount_fmt;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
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

        public String getGoodsPrice_fmt() {
            return goodsPrice_fmt;
        }

        public void setGoodsPrice_fmt(String goodsPrice_fmt) {
            this.goodsPrice_fmt = goodsPrice_fmt;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getRelianceTime() {
            return relianceTime;
        }

        public void setRelianceTime(String relianceTime) {
            this.relianceTime = relianceTime;
        }

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public String getTransType_cn() {
            return transType_cn;
        }

        public void setTransType_cn(String transType_cn) {
            this.transType_cn = transType_cn;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getVipPriceMark() {
            return vipPriceMark;
        }

        public void setVipPriceMark(int vipPriceMark) {
            this.vipPriceMark = vipPriceMark;
        }
    }
}
