/*
 * Holds one SKU's stock counts, actual and saleable, both for a single warehouse and across all
 * warehouses, through getters and setters that neither compute nor check anything.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class InventoryNumModel implements BaseModel {
    private int actualNum; // 实际库存
    private int allActualNum;//全部仓实际库存
    private int allSaleableNum;//可销售的全部实际库存
    private int saleableNum;// 仓库可销售实际库存
    /**
     * The SKU id is a String here, unlike the int skuId in InventoryCheckModel, so comparing the
     * two needs a conversion.
     */
    private String skuId; // skuId

    public int getActualNum() {
        return actualNum;
    }

    public int getAllActualNum() {
        return allActualNum;
    }

    public int getAllSaleableNum() {
        return allSaleableNum;
    }

    public int getSaleableNum() {
        return saleableNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public void setAllActualNum(int allActualNum) {
        this.allActualNum = allActualNum;
    }

    public void setAllSaleableNum(int allSaleableNum) {
        this.allSaleableNum = allSaleableNum;
    }

    public void setSaleableNum(int saleableNum) {
        this.saleableNum = saleableNum;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
