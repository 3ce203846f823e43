/*
 * Groups SKU rows under one SPU whose identity is spuCode alone, because equals and hashCode
 * compare nothing else, so list removal and hash lookups match instances by code.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.Objects;

public class AllotGoodsSpuModel implements BaseModel {
    /**
     * Starts expanded, and skuList starts as an empty list, so a new instance's skuList is
     * non-null.
     */
    public boolean isOpen = true;
    public String spuCode;
    public String spuImage;
    public String spuName;
    public int totalInPutNum;
    public ArrayList<AllotGoodsSkuModel> skuList = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        AllotGoodsSpuModel that = (AllotGoodsSpuModel) o;
        return Objects.equals(spuCode, that.spuCode);
    }

    public String getSpuCode() {
        return spuCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(spuCode);
    }

    /**
     * Returns this so a lookup probe can be built in one expression, as
     * AllotGoodsUtils.removeModel(String) does.
     */
    public AllotGoodsSpuModel setSpuCode(String spuCode) {
        this.spuCode = spuCode;
        return this;
    }
}
