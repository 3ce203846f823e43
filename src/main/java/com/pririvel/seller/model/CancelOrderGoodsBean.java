/*
 * Holds one goods line used in order cancellation, with amounts, identifiers, two lists of Long
 * ids and a check flag. Fields are stored and returned as set, with no validation and no copying
 * of the lists. Unset fields keep Java defaults: false for check, 0 for goodsNum and null for the
 * rest.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CancelOrderGoodsBean implements BaseModel {
    private String cancelStockTime;
    /**
     * check defaults to false and is the only mutable flag here; its accessor is isCheck.
     */
    private boolean check;
    /**
     * Stored by reference and null until set; callers must handle null before iterating.
     */
    private ArrayList<Long> codeList;
    /**
     * Null until set, so arithmetic on it needs a null check.
     */
    private BigDecimal goodsAmount;
    private String goodsImg;
    private String goodsName;
    /**
     * goodsNum is an int and is not compared with the size of either id list.
     */
    private int goodsNum;
    /**
     * skuCode, skuSpec and spuCode are independent Strings; no relation between them is enforced.
     */
    private String skuCode;
    private String skuSpec;
    private String spuCode;
    /**
     * A second Long list kept apart from codeList; the two are not synchronized.
     */
    private ArrayList<Long> takeGoodsUniqueCodeIds;

    public String getCancelStockTime() {
        return cancelStockTime;
    }

    public void setCancelStockTime(String cancelStockTime) {
        this.cancelStockTime = cancelStockTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Returns the stored list itself, so caller edits change this model.
     */
    public ArrayList<Long> getCodeList() {
        return codeList;
    }

    public void setCodeList(ArrayList<Long> codeList) {
        this.codeList = codeList;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public ArrayList<Long> getTakeGoodsUniqueCodeIds() {
        return takeGoodsUniqueCodeIds;
    }

    public void setTakeGoodsUniqueCodeIds(ArrayList<Long> takeGoodsUniqueCodeIds) {
        this.takeGoodsUniqueCodeIds = takeGoodsUniqueCodeIds;
    }
}
