/*
 * Order status option pairing a display name with its numeric status code, with setters so either
 * part can change after creation.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 订单状态
 */
public class GoodsOrderStatus implements BaseModel{

    /**
     * 名称
     */
    private String goodsOrderStatusStr;

    /**
     * 状态
     */
    private int goodsOrderStatus;

    public GoodsOrderStatus(String goodsOrderStatusStr, int goodsOrderStatus) {
        this.goodsOrderStatusStr = goodsOrderStatusStr;
        this.goodsOrderStatus = goodsOrderStatus;
    }

    public int getGoodsOrderStatus() {
        return goodsOrderStatus;
    }

    public String getGoodsOrderStatusStr() {
        return goodsOrderStatusStr;
    }

    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
    }

    public void setGoodsOrderStatusStr(String goodsOrderStatusStr) {
        this.goodsOrderStatusStr = goodsOrderStatusStr;
    }

    /**
     * The no-arg form leaves the name null and the code 0 until the setters run, for code that
     * fills the fields afterwards.
     */
    public GoodsOrderStatus() {
    }
}
