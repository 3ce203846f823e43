/*
 * Holds one snapshot of cash account data as a plain bean: two float amounts, contact and link
 * strings, two int flags, the latest withdrawal as a CashHistory record and a list of CashBank
 * entries. Every member is a getter or a setter that stores or returns its field as is, with no
 * checks or conversion, so whoever fills the object decides what it holds.
 */
package com.pririvel.seller.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CashCommonInfo implements BaseModel {

    /**
     * Amounts are float, so values with many decimal digits lose precision, and an unset amount
     * reads 0.
     */
    private float balance;
    private CashHistory lastWithdrawCash;
    private float freezePredeposit;
    private String mobile;
    private int hasPayPassword;
    private String cashHistoryHref;
    private int isBindMobile;
    private String settingHref;
    /**
     * Null until setBankList runs, and getBankList returns this same list, so changes made through
     * it show up here.
     */
    private ArrayList<CashBank> bankList;


    public float getBalance() {
        return balance;
    }

    public ArrayList<CashBank> getBankList() {
        return bankList;
    }

    public String getCashHistoryHref() {
        return cashHistoryHref;
    }

    public float getFreezePredeposit() {
        return freezePredeposit;
    }

    public int getHasPayPassword() {
        return hasPayPassword;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public CashHistory getLastWithdrawCash() {
        return lastWithdrawCash;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSettingHref() {
        return settingHref;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBankList(ArrayList<CashBank> bankList) {
        this.bankList = bankList;
    }

    public void setCashHistoryHref(String cashHistoryHref) {
        this.cashHistoryHref = cashHistoryHref;
    }

    public void setFreezePredeposit(float freezePredeposit) {
        this.freezePredeposit = freezePredeposit;
    }

    public void setHasPayPassword(int hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public void setLastWithdrawCash(CashHistory lastWithdrawCash) {
        this.lastWithdrawCash = lastWithdrawCash;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSettingHref(String settingHref) {
        this.settingHref = settingHref;
    }


}
