/*
 * Holds one String, cardBackUrl, returned exactly as set and null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CardBackOcrModel implements BaseModel {
    private String cardBackUrl;

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }
}
