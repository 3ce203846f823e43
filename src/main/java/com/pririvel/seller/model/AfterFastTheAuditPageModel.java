/*
 * Holds the flat result of one audit page reply: a goods count, a long id, a flag, two strings and
 * a refund amount, each set and read through plain accessors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AfterFastTheAuditPageModel implements BaseModel {

    private int goodsNum;
    private long uuid;
    /**
     * A primitive boolean, so an absent key reads as false.
     */
    private boolean kxFlag;
    private String account;
    private String shortName;
    /**
     * Stored as a float, which keeps only about seven significant decimal digits.
     */
    private float refundAmount;

    public String getAccount() {
        return account;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public String getShortName() {
        return shortName;
    }

    public long getUuid() {
        return uuid;
    }

    public boolean isKxFlag() {
        return kxFlag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setKxFlag(boolean kxFlag) {
        this.kxFlag = kxFlag;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
}
