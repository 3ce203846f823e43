/*
 * Holds a goods_id and a price, both as strings, behind plain getters and setters; nothing parses
 * price or checks either value, and both start as null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AIUpdateSkuPriceModel implements BaseModel {
    private String goods_id;
    private String price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
