/*
 * Holds one order: id, orderSn, account and mobile, payment time, buyer message, seller remark, an
 * amount string, an int goodsCount and an orderCheck flag.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class OrderListModel implements BaseModel {
    private String account;
    private String buyerMessage;
    /**
     * goodsAmount is a string, so it is shown as supplied and needs parsing before arithmetic;
     * goodsCount, by contrast, is an int that defaults to 0.
     */
    private String goodsAmount;
    private int goodsCount;
    private String id;
    private String mobile;
    /**
     * orderCheck starts false and is independent of GoodsListModel.goodCheck on the goods entry
     * that holds this order; toggling one does not touch the other.
     */
    private boolean orderCheck;
    private String orderSn;
    private String payTime;
    private String sellerRemark;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isOrderCheck() {
        return orderCheck;
    }

    public void setOrderCheck(boolean orderCheck) {
        this.orderCheck = orderCheck;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }
}
