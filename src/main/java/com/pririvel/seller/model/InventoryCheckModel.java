/*
 * Holds one SKU line of a distribution check: the sent count, the allotted count and the
 * out-of-stock count next to the SKU and SPU codes and the size and colour text, all behind plain
 * getters and setters. No method relates the counts to each other, so any difference between them
 * is worked out by the caller.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class InventoryCheckModel implements BaseModel{
    private String colorSpecifications;// 尺码颜色信息
    private int sendSkuNum;// 发送skuNum数
    private String skuCode;
    private int skuId;
    /**
     * Kept apart from sendSkuNum; nothing here requires sendSkuNum to stay at or below skuNum.
     */
    private int skuNum;// 配货skuNum数
    private String spuCode;
    private int stockOutNum;

    public String getColorSpecifications() {
        return colorSpecifications;
    }

    public int getSendSkuNum() {
        return sendSkuNum;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public int getStockOutNum() {
        return stockOutNum;
    }

    public void setColorSpecifications(String colorSpecifications) {
        this.colorSpecifications = colorSpecifications;
    }

    public void setSendSkuNum(int sendSkuNum) {
        this.sendSkuNum = sendSkuNum;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setStockOutNum(int stockOutNum) {
        this.stockOutNum = stockOutNum;
    }
}
