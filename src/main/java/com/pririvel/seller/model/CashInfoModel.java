/*
 * Holds a cash summary: balance, frozen amount, mobile, a list of banks and two last-withdrawal
 * records. Top-level fields are Strings or nested beans stored and returned unchanged, with every
 * reference null until set. The nested BankListBean and LastWithdrawCashBean are reached only
 * through bankList and the two last-withdrawal fields.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CashInfoModel implements BaseModel {
    /**
     * balance and freezePredeposit are separate Strings; no arithmetic between them happens here.
     */
    private String balance;
    /**
     * Null until set; getter returns the stored list itself.
     */
    private ArrayList<BankListBean> bankList;
    private String freezePredeposit;
    /**
     * lastWithdrawCash and lastWithdrawCash2 share a type but are set and read separately; setting
     * one leaves the other null.
     */
    private LastWithdrawCashBean lastWithdrawCash;
    private LastWithdrawCashBean lastWithdrawCash2;
    private String mobile;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankListBean> bankList) {
        this.bankList = bankList;
    }

    public String getFreezePredeposit() {
        return freezePredeposit;
    }

    public void setFreezePredeposit(String freezePredeposit) {
        this.freezePredeposit = freezePredeposit;
    }

    public LastWithdrawCashBean getLastWithdrawCash() {
        return lastWithdrawCash;
    }

    public void setLastWithdrawCash(LastWithdrawCashBean lastWithdrawCash) {
        this.lastWithdrawCash = lastWithdrawCash;
    }

    public LastWithdrawCashBean getLastWithdrawCash2() {
        return lastWithdrawCash2;
    }

    public void setLastWithdrawCash2(LastWithdrawCashBean lastWithdrawCash2) {
        this.lastWithdrawCash2 = lastWithdrawCash2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * One bank entry holding only a bankName String.
     */
    public static class BankListBean implements BaseModel {
        private String bankName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }

    /**
     * Bank details of one withdrawal, kept as three Strings with no format check.
     */
    public static class LastWithdrawCashBean implements BaseModel {
        private String pdc_bank_name;
        private String pdc_bank_no;
        private String pdc_bank_user;

        public String getPdc_bank_name() {
            return pdc_bank_name;
        }

        public void setPdc_bank_name(String pdc_bank_name) {
            this.pdc_bank_name = pdc_bank_name;
        }

        public String getPdc_bank_no() {
            return pdc_bank_no;
        }

        public void setPdc_bank_no(String pdc_bank_no) {
            this.pdc_bank_no = pdc_bank_no;
        }

        public String getPdc_bank_user() {
            return pdc_bank_user;
        }

        public void setPdc_bank_user(String pdc_bank_user) {
            this.pdc_bank_user = pdc_bank_user;
        }
    }
}
