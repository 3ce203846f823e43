/*
 * Holds five strings, bankNo, cashAvailBal, logo, name and openBankName, each with a plain getter
 * and setter that do no checking.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class RequestWithdrawalModel implements BaseModel {
    private String bankNo;
    /**
     * cashAvailBal is a String, not a number, so comparing it with an amount means parsing it
     * first, for example with new BigDecimal, which throws NumberFormatException on a non-numeric
     * value.
     */
    private String cashAvailBal;
    private String logo;
    private String name;
    private String openBankName;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCashAvailBal() {
        return cashAvailBal;
    }

    public void setCashAvailBal(String cashAvailBal) {
        this.cashAvailBal = cashAvailBal;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
