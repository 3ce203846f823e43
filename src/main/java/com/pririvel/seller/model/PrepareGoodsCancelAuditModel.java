/*
 * Describes one goods entry with its own name, image, int count, BigDecimal price and two boolean
 * flags, goodCheck and open, plus a list of CancelStoreGoodssBean rows. Each row carries a count,
 * price, an orderCheck flag, shortName and userAccount strings and a list of take-record ids. The
 * outer goodCheck and the rows' orderCheck are separate fields that the class never sets from one
 * another, so keeping them in step is left to callers.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PrepareGoodsCancelAuditModel implements BaseModel {
    private ArrayList<CancelStoreGoodssBean> cancelStoreGoodss;
    /**
     * goodCheck and open start false, the default for boolean fields, and change only through
     * their setters.
     */
    private boolean goodCheck;
    private String goodsImg;
    private String goodsName;
    /**
     * This goodsNum is held apart from each row's goodsNum; nothing sums the rows into it.
     */
    private int goodsNum;
    private BigDecimal goodsPrice;
    private boolean open;

    public ArrayList<CancelStoreGoodssBean> getCancelStoreGoodss() {
        return cancelStoreGoodss;
    }

    public void setCancelStoreGoodss(ArrayList<CancelStoreGoodssBean> cancelStoreGoodss) {
        this.cancelStoreGoodss = cancelStoreGoodss;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public static class CancelStoreGoodssBean implements BaseModel {
        private int goodsNum;
        /**
         * A row's price is not multiplied by its goodsNum anywhere here, and a price never set
         * stays null.
         */
        private BigDecimal goodsPrice;
        private boolean orderCheck;
        private String shortName;
        /**
         * The ids are boxed Integer values, so an element can be null, and unboxing such an
         * element to int throws NullPointerException.
         */
        private ArrayList<Integer> takeRecordIds;
        private String userAccount;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public boolean isOrderCheck() {
            return orderCheck;
        }

        public void setOrderCheck(boolean orderCheck) {
            this.orderCheck = orderCheck;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public ArrayList<Integer> getTakeRecordIds() {
            return takeRecordIds;
        }

        public void setTakeRecordIds(ArrayList<Integer> takeRecordIds) {
            this.takeRecordIds = takeRecordIds;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }
    }
}
