/*
 * Holds an account number, several balances and a set of status values, each behind a getter and
 * setter with no logic. Balances are Strings and statuses are ints. Callers must parse the amounts
 * and compare the codes themselves, because the class defines neither a number format nor which
 * int values mean what.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BalanceDetailModel implements BaseModel {

    private String accountNo;
    /**
     * Like cashBalance and availBalance, stored as text exactly as set, with no rounding or
     * validation.
     */
    private String acctGoodsFroBal;
    /**
     * This field and the has-, isSign and openOnlinePay fields are int codes, not booleans, so
     * they read 0 when never set.
     */
    private int bigAccount;
    private String   cashBalance;
    private int hasOpenAccount;
    private int hasOpenClassIIAccount;
    private int hasVirtualAccount;
    private int isSign;
    private String availBalance;
    private int openOnlinePay;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAcctGoodsFroBal() {
        return acctGoodsFroBal;
    }

    public String getAvailBalance() {
        return availBalance;
    }

    public int getBigAccount() {
        return bigAccount;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public int getHasOpenAccount() {
        return hasOpenAccount;
    }

    public int getHasOpenClassIIAccount() {
        return hasOpenClassIIAccount;
    }

    public int getHasVirtualAccount() {
        return hasVirtualAccount;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getOpenOnlinePay() {
        return openOnlinePay;
    }

    /**
     * Setters replace values without checks, so null strings pass straight through to the getters.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAcctGoodsFroBal(String acctGoodsFroBal) {
        this.acctGoodsFroBal = acctGoodsFroBal;
    }

    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

    public void setBigAccount(int bigAccount) {
        this.bigAccount = bigAccount;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public void setHasOpenAccount(int hasOpenAccount) {
        this.hasOpenAccount = hasOpenAccount;
    }

    public void setHasOpenClassIIAccount(int hasOpenClassIIAccount) {
        this.hasOpenClassIIAccount = hasOpenClassIIAccount;
    }

    public void setHasVirtualAccount(int hasVirtualAccount) {
        this.hasVirtualAccount = hasVirtualAccount;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setOpenOnlinePay(int openOnlinePay) {
        this.openOnlinePay = openOnlinePay;
    }
}
