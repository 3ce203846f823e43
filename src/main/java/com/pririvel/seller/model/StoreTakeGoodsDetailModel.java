/*
 * Plain data holder for one record inside a take-goods group: text fields, two boolean flags and a
 * list of per-item code entries. It has no logic beyond getters and setters. Each setter stores
 * the given reference as is and each getter returns it, so a caller holding the list from
 * getUniqueCodeList shares it with this model. Reference fields start as null and the booleans as
 * false. StoreTakeGoodsModel keeps a list of these records in its storeTakeGoodsDetailModels
 * field.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreTakeGoodsDetailModel implements BaseModel {
    private String account;
    private String buyerMessage;
    /**
     * goodsAmount and goodsCount are kept as String, not numbers, so any arithmetic needs the
     * caller to parse them; null or non-numeric text is not checked here.
     */
    private String goodsAmount;
    private String goodsCount;
    private String id;
    private String omsUuid;
    /**
     * open and orderCheck are plain flags with separate setters, and nothing here ties one to the
     * other or to the code entries.
     */
    private boolean open;
    private boolean orderCheck;
    private String orderRemark;
    private String sellerRemark;
    private String shortName;
    /**
     * Null until set, since no empty list is created, so callers must check for null before
     * iterating.
     */
    private ArrayList<UniqueCodeListModel> uniqueCodeList;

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

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOmsUuid() {
        return omsUuid;
    }

    public void setOmsUuid(String omsUuid) {
        this.omsUuid = omsUuid;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOrderCheck() {
        return orderCheck;
    }

    public void setOrderCheck(boolean orderCheck) {
        this.orderCheck = orderCheck;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public ArrayList<UniqueCodeListModel> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setUniqueCodeList(ArrayList<UniqueCodeListModel> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    /**
     * One entry of uniqueCodeList: a code string, its uuid, an int printState and a selectCode
     * flag, all set only through the setters, with printState 0 and selectCode false by default.
     */
    public static class UniqueCodeListModel implements BaseModel {
        private int printState;
        private boolean selectCode;
        private String uniqueCode;
        private String uuid;

        public int getPrintState() {
            return printState;
        }

        public void setPrintState(int printState) {
            this.printState = printState;
        }

        public boolean isSelectCode() {
            return selectCode;
        }

        public void setSelectCode(boolean selectCode) {
            this.selectCode = selectCode;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
