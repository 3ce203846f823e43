/*
 * One selectable goods row in a choose list, with goods code, image, name and spec, order and
 * external ids, store, taker, unique code, uuid, scan type and a selection flag. Only the
 * selection flag is meant to change from UI interaction; every other field is filled through its
 * setter and read back as is.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ChooseListModel implements BaseModel {

    private String goodsCode;

    private String goodsImage;

    private String goodsName;

    private String goodsSpec;

    private int orderId;

    private String outOrderSn;

    private String outUniqueTag;

    /**
     * The field is named isSelected, but its accessors are isSelected() and setSelected, so the
     * JavaBeans property derived from them is selected. It defaults to false.
     */
    private boolean isSelected;

    /**
     * Held as a plain int; nothing here maps it to named constants.
     */
    private int scanTypeEnum;

    /**
     * A string, while orderId, takeUser and uuid are ints; the types are independent.
     */
    private String storeId;

    private int takeUser;

    private String uniqueCode;

    private int uuid;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public int getScanTypeEnum() {
        return scanTypeEnum;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTakeUser() {
        return takeUser;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getUuid() {
        return uuid;
    }

    /**
     * Reports only the last value passed to setSelected, or false if it was never called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public void setScanTypeEnum(int scanTypeEnum) {
        this.scanTypeEnum = scanTypeEnum;
    }

    /**
     * The parameter is named selected, so it is assigned without a this prefix to the isSelected
     * field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTakeUser(int takeUser) {
        this.takeUser = takeUser;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
