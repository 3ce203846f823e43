/*
 * Holds an account number, a set of balance figures and an integer canWithdraw value through plain
 * getters and setters. Nothing is parsed, defaulted or checked, so an unset balance reads back as
 * null and canWithdraw reads as 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class SumBillModel implements BaseModel{

    private String accountNo;
    /**
     * Every balance is kept as a String, so its number format is whatever the setter received.
     * Unlike SummaryModel's amount getters, these return null rather than "0.00" when unset.
     */
    private String acctAvailBal;
    private String acctCashFroBal;
    private String acctDisCashBal;
    private String acctDisRechargeBal;
    private String acctGoodsFroBal;
    /**
     * An int whose values are not interpreted anywhere here; it is 0 until setCanWithdraw is
     * called.
     */
    private int canWithdraw;
    private String cashAvailBal;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public String getAcctCashFroBal() {
        return acctCashFroBal;
    }

    public String getAcctDisCashBal() {
        return acctDisCashBal;
    }

    public String getAcctDisRechargeBal() {
        return acctDisRechargeBal;
    }

    public String getAcctGoodsFroBal() {
        return acctGoodsFroBal;
    }

    public int getCanWithdraw() {
        return canWithdraw;
    }

    public String getCashAvailBal() {
        return cashAvailBal;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public void setAcctCashFroBal(String acctCashFroBal) {
        this.acctCashFroBal = acctCashFroBal;
    }

    public void setAcctDisCashBal(String acctDisCashBal) {
        this.acctDisCashBal = acctDisCashBal;
    }

    public void setAcctDisRechargeBal(String acctDisRechargeBal) {
        this.acctDisRechargeBal = acctDisRechargeBal;
    }

    public void setAcctGoodsFroBal(String acctGoodsFroBal) {
        this.acctGoodsFroBal = acctGoodsFroBal;
    }

    public void setCanWithdraw(int canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public void setCashAvailBal(String cashAvailBal) {
        this.cashAvailBal = cashAvailBal;
    }
}
