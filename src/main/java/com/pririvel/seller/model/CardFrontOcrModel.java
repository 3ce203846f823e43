/*
 * Holds three Strings, cardFrontUrl, cardNo and name, each stored and returned unchanged. No
 * format check is applied to cardNo, and all three are null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CardFrontOcrModel implements BaseModel {
    private String cardFrontUrl;
    private String cardNo;
    private String name;

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
