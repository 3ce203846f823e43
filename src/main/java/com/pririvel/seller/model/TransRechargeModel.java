/*
 * Holds three strings for a transfer target, accountName, accountNo and bank, each stored as given
 * and null until set. No validation or formatting is done, so accountNo keeps any spaces or
 * leading zeros it arrives with.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class TransRechargeModel implements BaseModel {
    private String accountName;
    private String accountNo;
    private String bank;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
