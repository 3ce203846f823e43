/*
 * Pairs a skuId with takeGoodsDetailsIds held as one String, unlike the TakeGoodsBean list in
 * PrintRequestBeanForUniqueCode; nothing here splits or checks that String.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintRequestItemBean implements BaseModel {
    private String skuId;
    private String takeGoodsDetailsIds;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }
}
