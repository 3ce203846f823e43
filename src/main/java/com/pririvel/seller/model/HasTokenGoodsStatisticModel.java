/*
 * Holds a statistics record for one account, split into a purchase side and a taken side, each
 * with balance, credit, deduction, offline and total amounts plus a goods count. Alongside these
 * are overall counts, a short user name, a boolean flag and a numeric uuid. Every BigDecimal
 * getter follows one rule: a null field reads as 0.00, and any other value is rounded to two
 * decimal places with RoundingMode.UP. Setters store values as given, so the rounding happens on
 * each read and the fields keep their full precision.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HasTokenGoodsStatisticModel implements BaseModel
{

    private String account;
    private boolean kxFlag;
    /**
     * The ten amount fields stay null until set; only their getters substitute 0.00, so any code
     * added inside this class that reads a field directly must handle null.
     */
    private BigDecimal purchaseBalanceAmount;
    private BigDecimal purchaseCreditAmount;
    private BigDecimal purchaseDeductionAmount;
    private BigDecimal purchaseOfflineAmount;
    /**
     * Counts are ints and default to 0, so an unset count and a real zero cannot be told apart.
     */
    private int purchaseTakenGoodsNum;
    private BigDecimal purchaseTotalAmount;
    private BigDecimal takenBalanceAmount;
    private BigDecimal takenCreditAmount;
    private BigDecimal takenDeductionAmount;
    private int takenGoodsNum;
    private BigDecimal takenOfflineAmount;
    private BigDecimal takenTotalAmount;
    private int totalNum;
    private String userShortName;
    private int userTotalNum;
    /**
     * uuid is an int here, whereas RecordsBean in GoodsSpuListModel stores its uuid as a String.
     */
    private int uuid;

    public String getAccount()
    {
        return account;
    }

    public BigDecimal getPurchaseBalanceAmount()
    {
        // The 0.00 literal already has scale 2, so setScale leaves it as it is; an unset amount
        // and a stored zero both read as 0.00.
        if (purchaseBalanceAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // RoundingMode.UP rounds away from zero, so 100.001 reads as 100.01 and -3.005 as -3.01,
        // while a value with fewer decimals is padded, so 7 reads as 7.00.
        return purchaseBalanceAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getPurchaseCreditAmount()
    {
        if (purchaseCreditAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return purchaseCreditAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getPurchaseDeductionAmount()
    {
        if (purchaseDeductionAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return purchaseDeductionAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getPurchaseOfflineAmount()
    {
        if (purchaseOfflineAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return purchaseOfflineAmount.setScale(2, RoundingMode.UP);
    }

    public int getPurchaseTakenGoodsNum()
    {
        return purchaseTakenGoodsNum;
    }

    /**
     * The total is its own stored field, not a sum of the four purchase parts, so it need not
     * equal their rounded sum. For example, parts of 0.004 and 0.004 each read as 0.01, adding up
     * to 0.02, while a stored total of 0.008 reads as 0.01.
     */
    public BigDecimal getPurchaseTotalAmount()
    {
        if (purchaseTotalAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return purchaseTotalAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getTakenBalanceAmount()
    {
        if (takenBalanceAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return takenBalanceAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getTakenCreditAmount()
    {
        if (takenCreditAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return takenCreditAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getTakenDeductionAmount()
    {
        if (takenDeductionAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return takenDeductionAmount.setScale(2, RoundingMode.UP);
    }

    public int getTakenGoodsNum()
    {
        return takenGoodsNum;
    }

    public BigDecimal getTakenOfflineAmount()
    {
        if (takenOfflineAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return takenOfflineAmount.setScale(2, RoundingMode.UP);
    }

    /**
     * Same rule as the purchase getters; like getPurchaseTotalAmount, this total is stored and is
     * not summed from the taken parts.
     */
    public BigDecimal getTakenTotalAmount()
    {
        if (takenTotalAmount == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return takenTotalAmount.setScale(2, RoundingMode.UP);
    }

    public int getTotalNum()
    {
        return totalNum;
    }

    public String getUserShortName()
    {
        return userShortName;
    }

    public int getUserTotalNum()
    {
        return userTotalNum;
    }

    public int getUuid()
    {
        return uuid;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; it reads false until setKxFlag
     * is called.
     */
    public boolean isKxFlag()
    {
        return kxFlag;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setKxFlag(boolean kxFlag)
    {
        this.kxFlag = kxFlag;
    }

    public void setPurchaseBalanceAmount(BigDecimal purchaseBalanceAmount)
    {
        this.purchaseBalanceAmount = purchaseBalanceAmount;
    }

    public void setPurchaseCreditAmount(BigDecimal purchaseCreditAmount)
    {
        this.purchaseCreditAmount = purchaseCreditAmount;
    }

    public void setPurchaseDeductionAmount(BigDecimal purchaseDeductionAmount)
    {
        this.purchaseDeductionAmount = purchaseDeductionAmount;
    }

    public void setPurchaseOfflineAmount(BigDecimal purchaseOfflineAmount)
    {
        this.purchaseOfflineAmount = purchaseOfflineAmount;
    }

    public void setPurchaseTakenGoodsNum(int purchaseTakenGoodsNum)
    {
        this.purchaseTakenGoodsNum = purchaseTakenGoodsNum;
    }

    public void setPurchaseTotalAmount(BigDecimal purchaseTotalAmount)
    {
        this.purchaseTotalAmount = purchaseTotalAmount;
    }

    public void setTakenBalanceAmount(BigDecimal takenBalanceAmount)
    {
        this.takenBalanceAmount = takenBalanceAmount;
    }

    public void setTakenCreditAmount(BigDecimal takenCreditAmount)
    {
        this.takenCreditAmount = takenCreditAmount;
    }

    public void setTakenDeductionAmount(BigDecimal takenDeductionAmount)
    {
        this.takenDeductionAmount = takenDeductionAmount;
    }

    public void setTakenGoodsNum(int takenGoodsNum)
    {
        this.takenGoodsNum = takenGoodsNum;
    }

    public void setTakenOfflineAmount(BigDecimal takenOfflineAmount)
    {
        this.takenOfflineAmount = takenOfflineAmount;
    }

    public void setTakenTotalAmount(BigDecimal takenTotalAmount)
    {
        this.takenTotalAmount = takenTotalAmount;
    }

    public void setTotalNum(int totalNum)
    {
        this.totalNum = totalNum;
    }

    public void setUserShortName(String userShortName)
    {
        this.userShortName = userShortName;
    }

    public void setUserTotalNum(int userTotalNum)
    {
        this.userTotalNum = userTotalNum;
    }

    public void setUuid(int uuid)
    {
        this.uuid = uuid;
    }
}
