/*
 * Holds two int counters, stockOutGoodsNums and soldOutGoodsNums, through plain getters and
 * setters; both default to 0 and accept any value.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class TakeGoodsExcTotalModel implements BaseModel {

    private int stockOutGoodsNums;
    private int soldOutGoodsNums;

    public int getSoldOutGoodsNums() {
        return soldOutGoodsNums;
    }

    public int getStockOutGoodsNums() {
        return stockOutGoodsNums;
    }

    public void setSoldOutGoodsNums(int soldOutGoodsNums) {
        this.soldOutGoodsNums = soldOutGoodsNums;
    }

    public void setStockOutGoodsNums(int stockOutGoodsNums) {
        this.stockOutGoodsNums = stockOutGoodsNums;
    }
}
