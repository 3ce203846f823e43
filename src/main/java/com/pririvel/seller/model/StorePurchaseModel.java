/*
 * Describes one goods entry, with name, image, count and price as strings plus goodCheck and open
 * flags, and a list of DetailsBean rows. Each row has account, orderSn and remark strings, a
 * string count and price, several int counts and prices, and a nullable Integer tempGoodsNum. The
 * outer goodsNum and goodsPrice are not derived from the rows, and the outer goodCheck is not tied
 * to any row, so keeping them consistent is up to callers. Types vary between fields: goodsNum is
 * a String while purchaseNum is an int.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StorePurchaseModel implements BaseModel {
    /**
     * Null until setDetails runs, and getDetails returns that same list object rather than a copy.
     */
    private ArrayList<DetailsBean> details;
    private boolean goodCheck;
    private String goodsImage;
    private String goodsName;
    private String goodsNum;
    private String goodsPrice;
    /**
     * goodCheck and open start false and change only through their setters.
     */
    private boolean open;

    public ArrayList<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailsBean> details) {
        this.details = details;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public static class DetailsBean implements BaseModel {
        private String account;
        private String goodsNum;
        private String goodsPrice;
        /**
         * goodsVipPrice is an int while goodsPrice is a String, so comparing the two needs
         * goodsPrice parsed first; an unset goodsVipPrice reads 0.
         */
        private int goodsVipPrice;
        private int id;
        private String orderSn;
        private int purchaseNum;
        private String remark;
        /**
         * purchaseNum and supplierStockedNum are primitive ints that read 0 when unset; nothing
         * here checks one against the other or against goodsNum.
         */
        private int supplierStockedNum;
        /**
         * tempGoodsNum is a boxed Integer that starts null, unlike the int counts; int n =
         * getTempGoodsNum() throws NullPointerException on a row where it was never set, so check
         * for null before unboxing.
         */
        private Integer tempGoodsNum;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsVipPrice() {
            return goodsVipPrice;
        }

        public void setGoodsVipPrice(int goodsVipPrice) {
            this.goodsVipPrice = goodsVipPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSupplierStockedNum() {
            return supplierStockedNum;
        }

        public void setSupplierStockedNum(int supplierStockedNum) {
            this.supplierStockedNum = supplierStockedNum;
        }

        public Integer getTempGoodsNum() {
            return tempGoodsNum;
        }

        public void setTempGoodsNum(Integer tempGoodsNum) {
            this.tempGoodsNum = tempGoodsNum;
        }
    }
}
