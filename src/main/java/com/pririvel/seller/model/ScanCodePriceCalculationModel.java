/*
 * Returns a price calculation result. The BigDecimal price reads as 0.00 when null and is
 * otherwise rounded up to two decimals, e.g. 3.001 reads 3.01. The int priceSrc is stored as
 * given.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScanCodePriceCalculationModel implements BaseModel{


    private BigDecimal price;
    private int priceSrc;

    public BigDecimal getPrice() {
        if (price == null){
            return new BigDecimal("0.00");
        }
        return price.setScale(2, RoundingMode.UP);
    }

    public int getPriceSrc() {
        return priceSrc;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPriceSrc(int priceSrc) {
        this.priceSrc = priceSrc;
    }
}
