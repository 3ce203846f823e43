/*
 * Holds six integer counters about taken, matched, purchased and expected goods, plus two error
 * counts, each with a plain getter and setter and no derived totals.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class StoreTakeGoodsTotalModel implements BaseModel {
    /**
     * The counters default to 0 when never set, so a missing value cannot be told apart from a
     * real zero.
     */
    private int expGoodsNums;
    private int lessErrorNums;
    private int matchGoodsNums;
    private int purchaseNums;
    private int takeGoodsNums;
    private int xiaJiaErrorNums;

    public int getExpGoodsNums() {
        return expGoodsNums;
    }

    public int getLessErrorNums() {
        return lessErrorNums;
    }

    public int getMatchGoodsNums() {
        return matchGoodsNums;
    }

    public int getPurchaseNums() {
        return purchaseNums;
    }

    public int getTakeGoodsNums() {
        return takeGoodsNums;
    }

    public int getXiaJiaErrorNums() {
        return xiaJiaErrorNums;
    }

    public void setExpGoodsNums(int expGoodsNums) {
        this.expGoodsNums = expGoodsNums;
    }

    public void setLessErrorNums(int lessErrorNums) {
        this.lessErrorNums = lessErrorNums;
    }

    public void setMatchGoodsNums(int matchGoodsNums) {
        this.matchGoodsNums = matchGoodsNums;
    }

    public void setPurchaseNums(int purchaseNums) {
        this.purchaseNums = purchaseNums;
    }

    public void setTakeGoodsNums(int takeGoodsNums) {
        this.takeGoodsNums = takeGoodsNums;
    }

    public void setXiaJiaErrorNums(int xiaJiaErrorNums) {
        this.xiaJiaErrorNums = xiaJiaErrorNums;
    }
}
