/*
 * Holds three counts and three amounts; the amounts are taken in as BigDecimal but read out as
 * two-decimal strings.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewDistributionModel implements BaseModel {


    private BigDecimal readyPurchaseAmount;
    private int readyPurchaseNum;
    private BigDecimal readyTakeAmount;
    private int readyTakeNum;
    private BigDecimal stockOutAmount;
    private int stockOutNum;

    public String getReadyPurchaseAmount() {
        // A null amount reads as "0.00" instead of throwing on setScale.
        if (readyPurchaseAmount == null) return "0.00";
        // RoundingMode.UP rounds away from zero, so 12.341 becomes "12.35" and -1.231 becomes
        // "-1.24"; with the scale fixed at 2, toString yields plain notation, not an exponent
        // form.
        return readyPurchaseAmount.setScale(2, RoundingMode.UP).toString();
    }

    public int getReadyPurchaseNum() {
        return readyPurchaseNum;
    }

    public String getReadyTakeAmount() {
        // Same rule as getReadyPurchaseAmount: null gives "0.00", anything else is rounded up to
        // two places.
        if (readyTakeAmount == null) return "0.00";
        return readyTakeAmount.setScale(2, RoundingMode.UP).toString();
    }

    public int getReadyTakeNum() {
        return readyTakeNum;
    }

    public String getStockOutAmount() {
        if (stockOutAmount == null) return "0.00";
        return stockOutAmount.setScale(2, RoundingMode.UP).toString();
    }

    public int getStockOutNum() {
        return stockOutNum;
    }

    /**
     * Setters keep the unrounded value and rounding happens on each read, so setting 0.001 reads
     * back as "0.01".
     */
    public void setReadyPurchaseAmount(BigDecimal readyPurchaseAmount) {
        this.readyPurchaseAmount = readyPurchaseAmount;
    }

    public void setReadyPurchaseNum(int readyPurchaseNum) {
        this.readyPurchaseNum = readyPurchaseNum;
    }

    public void setReadyTakeAmount(BigDecimal readyTakeAmount) {
        this.readyTakeAmount = readyTakeAmount;
    }

    public void setReadyTakeNum(int readyTakeNum) {
        this.readyTakeNum = readyTakeNum;
    }

    public void setStockOutAmount(BigDecimal stockOutAmount) {
        this.stockOutAmount = stockOutAmount;
    }

    public void setStockOutNum(int stockOutNum) {
        this.stockOutNum = stockOutNum;
    }
}
