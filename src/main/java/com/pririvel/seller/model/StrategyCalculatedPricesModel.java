/*
 * Price result for an SPU and SKU pair whose price getter always returns a BigDecimal with two
 * decimals.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StrategyCalculatedPricesModel implements BaseModel {
    private String skuCode;
    private String spuCode;
    private BigDecimal price;

    /**
     * A null price gives 0.00; any other price is set to scale 2, rounding away from zero, so
     * 12.341 becomes 12.35, -1.231 becomes -1.24 and 7 becomes 7.00.
     */
    public BigDecimal getPrice() {
        if (price == null) {
            return new BigDecimal("0.00");
        }
        return price.setScale(2, RoundingMode.UP);
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
