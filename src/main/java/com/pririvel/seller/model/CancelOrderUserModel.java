/*
 * Per-user summary for a cancelled order, with account, short name, uuid, goods count and amount,
 * and a renewal flag. It implements Serializable as well as BaseModel. Only the amount getter adds
 * logic.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CancelOrderUserModel implements BaseModel, Serializable {

    private String account;

    private BigDecimal goodsAmount;

    private int goodsNum;

    /**
     * 是否可续订
     */
    private boolean kxFlag;

    private String shortName;

    private long uuid;

    public String getAccount() {
        return account;
    }

    /**
     * Never returns null, because a missing amount becomes 0.00. Otherwise the scale is forced to
     * 2 with rounding away from zero: 12.341 becomes 12.35 and 12.3 becomes 12.30. The stored
     * field is left unchanged, so later calls repeat the rounding.
     */
    public BigDecimal getGoodsAmount() {
        if( goodsAmount == null ){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return goodsAmount.setScale(2, RoundingMode.UP);
    }

    public int getGoodsNum() {
        return goodsNum;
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

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setKxFlag(boolean kxFlag) {
        this.kxFlag = kxFlag;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
}
