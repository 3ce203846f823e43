/*
 * Holds an account's balance and credit figures. Each BigDecimal amount is read through a getter
 * that turns null into 0.00 and rounds to two decimal places away from zero, so those getters
 * never return null. The int fields and the boolean are returned unchanged. Setters store values
 * as given, so rounding happens on every read and the stored value keeps its full precision.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DepositBalanceModel implements BaseModel {
    private String account;
    private BigDecimal accountBalance;
    private int contractId;
    /**
     * A whole-number int, unlike the BigDecimal creditBalance, so it can't hold a fractional
     * amount and gets no null or rounding handling.
     */
    private int creditAvailableBalance;
    private BigDecimal creditBalance;
    private int creditDays;
    private int creditTotalBalance;
    private BigDecimal deductionBalance;
    private BigDecimal depositBalance;
    private int hasOpenCredit;
    private int industrialBeltFlag;
    private boolean isMultipleAccounts;
    private BigDecimal noInRepaymentBalance;
    /**
     * Returned as is, unlike the similarly named BigDecimal noInRepaymentBalance, which gets the
     * null-to-0.00 and rounding treatment.
     */
    private int noRepaymentBalance;
    private int onlineHasOpenCredit;
    private BigDecimal purchaseDeductionBalance;
    private BigDecimal startBalance;

    public String getAccount() {
        return account;
    }

    /**
     * A null field yields a fresh 0.00 on each call. Otherwise RoundingMode.UP rounds away from
     * zero, so 12.341 gives 12.35, -12.341 gives -12.35, and 5 gives 5.00 because setScale pads
     * with zeros.
     */
    public BigDecimal getAccountBalance() {
        if (accountBalance == null){
            return new BigDecimal("0.00");
        }
        // setScale returns a new BigDecimal and leaves the stored field at its original scale, so
        // repeated reads give the same result.
        return accountBalance.setScale(2, RoundingMode.UP);
    }

    public int getContractId() {
        return contractId;
    }

    public int getCreditAvailableBalance() {
        return creditAvailableBalance;
    }

    /**
     * Same null-to-0.00 and round-away-from-zero rule as getAccountBalance; for example, 0.001
     * reads back as 0.01.
     */
    public BigDecimal getCreditBalance() {
        if (creditBalance == null){
            return new BigDecimal("0.00");
        }
        return creditBalance.setScale(2, RoundingMode.UP);
    }

    public int getCreditDays() {
        return creditDays;
    }

    public int getCreditTotalBalance() {
        return creditTotalBalance;

    }

    /**
     * Same rounding rule, so a stored deduction of 3.1 reads as 3.10 and 3.101 reads as 3.11.
     */
    public BigDecimal getDeductionBalance() {
        if (deductionBalance == null){
            return new BigDecimal("0.00");
        }
        return deductionBalance.setScale(2, RoundingMode.UP);
    }

    /**
     * Same null default and two-place upward rounding as the other BigDecimal getters.
     */
    public BigDecimal getDepositBalance() {
        if (depositBalance == null){
            return new BigDecimal("0.00");
        }
        return depositBalance.setScale(2, RoundingMode.UP);
    }

    public int getHasOpenCredit() {
        return hasOpenCredit;
    }

    public int getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    /**
     * Same null default and rounding as the other BigDecimal getters; the int noRepaymentBalance
     * has neither.
     */
    public BigDecimal getNoInRepaymentBalance() {
        if (noInRepaymentBalance == null){
            return new BigDecimal("0.00");
        }
        return noInRepaymentBalance.setScale(2, RoundingMode.UP);
    }

    public int getNoRepaymentBalance() {
        return noRepaymentBalance;
    }

    public int getOnlineHasOpenCredit() {
        return onlineHasOpenCredit;
    }

    /**
     * Same null default and two-place rounding away from zero as the other BigDecimal getters.
     */
    public BigDecimal getPurchaseDeductionBalance() {
        if (purchaseDeductionBalance == null){
            return new BigDecimal("0.00");
        }
        return purchaseDeductionBalance.setScale(2, RoundingMode.UP);
    }

    /**
     * Same null default and rounding as the other BigDecimal getters; 100.005 reads as 100.01.
     */
    public BigDecimal getStartBalance() {
        if (startBalance == null){
            return new BigDecimal("0.00");
        }
        return startBalance.setScale(2, RoundingMode.UP);
    }

    /**
     * Reads the boolean field isMultipleAccounts, which defaults to false; its setter is named
     * setMultipleAccounts.
     */
    public boolean isMultipleAccounts() {
        return isMultipleAccounts;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Stores the value unrounded, and passing null makes getAccountBalance report 0.00 instead of
     * null.
     */
    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setCreditAvailableBalance(int creditAvailableBalance) {
        this.creditAvailableBalance = creditAvailableBalance;
    }

    public void setCreditBalance(BigDecimal creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setCreditDays(int creditDays) {
        this.creditDays = creditDays;
    }

    public void setCreditTotalBalance(int creditTotalBalance) {
        this.creditTotalBalance = creditTotalBalance;
    }

    public void setDeductionBalance(BigDecimal deductionBalance) {
        this.deductionBalance = deductionBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public void setHasOpenCredit(int hasOpenCredit) {
        this.hasOpenCredit = hasOpenCredit;
    }

    public void setIndustrialBeltFlag(int industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }

    public void setMultipleAccounts(boolean multipleAccounts) {
        isMultipleAccounts = multipleAccounts;
    }

    public void setNoInRepaymentBalance(BigDecimal noInRepaymentBalance) {
        this.noInRepaymentBalance = noInRepaymentBalance;
    }

    public void setNoRepaymentBalance(int noRepaymentBalance) {
        this.noRepaymentBalance = noRepaymentBalance;
    }

    public void setOnlineHasOpenCredit(int onlineHasOpenCredit) {
        this.onlineHasOpenCredit = onlineHasOpenCredit;
    }

    public void setPurchaseDeductionBalance(BigDecimal purchaseDeductionBalance) {
        this.purchaseDeductionBalance = purchaseDeductionBalance;
    }

    public void setStartBalance(BigDecimal startBalance) {
        this.startBalance = startBalance;
    }
}
