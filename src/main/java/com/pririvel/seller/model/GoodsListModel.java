/*
 * Groups one sku's data (image, name, count and id) with the list of OrderListModel entries under
 * it, plus two boolean flags, goodCheck and open, that both start false.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsListModel implements BaseModel {
    private boolean goodCheck;
    private String goodsImage;
    private String goodsName;
    /**
     * goodsNum is stored independently and is not derived from the size of orderModels, so setting
     * one does not update the other.
     */
    private int goodsNum;
    private boolean open;
    /**
     * The same list reference that was passed in is returned, so edits to it show in every holder
     * of this model.
     */
    private ArrayList<OrderListModel> orderModels;
    private String skuId;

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

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public ArrayList<OrderListModel> getOrderModels() {
        return orderModels;
    }

    public void setOrderModels(ArrayList<OrderListModel> orderModels) {
        this.orderModels = orderModels;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
