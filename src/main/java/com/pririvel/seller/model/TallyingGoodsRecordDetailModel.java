/*
 * Carries one tallying record: its id and record number, cage frame number, payment state,
 * takeType, an amount, the goods count with in-stock, cancel and not-in-stock counts, an update
 * time, and lists of users and goods rows. Each goods row is a TallyingGoodsRecordGoodsModel, and
 * each user is a TallyingUsers holding a short name and uuid. getGoodsAmount is the only getter
 * that reshapes its value; all others return the stored field as is.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TallyingGoodsRecordDetailModel implements BaseModel{

    private int id;
    private String recordNo;
    private String cageFrameNo;
    private int payState;
    private int takeType;
    private BigDecimal goodsAmount;
    private int goodsNum;
    private int instockNum;
    private int cancelNum;
    private int notInstockNum;
    private String updateTime;
    /**
     * getUsers and getGoods return these stored lists themselves, so a caller's changes alter this
     * record. Both are null until set.
     */
    private ArrayList<TallyingUsers> users;
    private ArrayList<TallyingGoodsRecordGoodsModel> goods;

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    public int getCancelNum() {
        return cancelNum;
    }

    public ArrayList<TallyingGoodsRecordGoodsModel> getGoods() {
        return goods;
    }

    /**
     * A null amount gives 0.00, which already has scale 2. Otherwise the value is rounded away
     * from zero to two places, e.g. 7.005 becomes 7.01.
     */
    public BigDecimal getGoodsAmount() {
        if(goodsAmount == null){
            return new BigDecimal("0.00");
        }
        return goodsAmount.setScale(2, RoundingMode.UP);
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getId() {
        return id;
    }

    public int getInstockNum() {
        return instockNum;
    }

    public int getNotInstockNum() {
        return notInstockNum;
    }

    public int getPayState() {
        return payState;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public int getTakeType() {
        return takeType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public ArrayList<TallyingUsers> getUsers() {
        return users;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public void setGoods(ArrayList<TallyingGoodsRecordGoodsModel> goods) {
        this.goods = goods;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstockNum(int instockNum) {
        this.instockNum = instockNum;
    }

    public void setNotInstockNum(int notInstockNum) {
        this.notInstockNum = notInstockNum;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsers(ArrayList<TallyingUsers> users) {
        this.users = users;
    }

    public static class TallyingUsers implements BaseModel{

        private String shortName;
        /**
         * Defaults to -1, so a user whose uuid was never set reads as -1 rather than 0.
         */
        private int uuid = -1;

        public String getShortName() {
            return shortName;
        }

        public int getUuid() {
            return uuid;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
