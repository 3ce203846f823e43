/*
 * Holds balance amounts, bank and merchant identifiers and a few status codes for one account
 * view, each exposed through a getter and setter with no logic. Field names mix snake_case and
 * camelCase, and each accessor follows its field name as written, so renaming a field means
 * renaming its getter and setter to match. Most amounts are Strings, stored as set without parsing
 * or rounding.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BankCashDetailModel implements BaseModel {

    /**
     * String balances, which callers convert before any arithmetic, and null means never set.
     */
    private String acct_avail_bal;
    private String amount;
    private  String settlement_amount_bal;
    private String sum_settlement_amount_bal;
    private String credit_settlement_amount_bal;
    /**
     * freeAmount and arrivalAmount are camelCase amounts kept as strings beside the snake_case
     * ones, and nothing here derives them from amount or settlement_amount_bal.
     */
    private String freeAmount;
    private String available_balance;
    private String arrivalAmount;
    private String acct_cash_fro_bal;
    /**
     * These two balances and acct_goods_fro_bal are ints, unlike the other balances, so they hold
     * whole numbers only and read 0 when never set.
     */
    private int acct_dis_recharge_bal;
    private int acct_dis_cash_bal;
    private String cash_avail_bal;
    private int acct_goods_fro_bal;
    /**
     * logo and name are plain strings with no formatting or format checks.
     */
    private String logo;
    private String name;
    /**
     * Status codes stored as ints with no constants defined here, so the meaning of each value
     * lives with the callers, and all three default to 0.
     */
    private int enterpriseAuthModifyState;
    private int has_bind_card;
    private int has_open_account;
    /**
     * Bank identifiers kept as strings, where open_bank_name, bankNo and open_bank_name_no are
     * separate values that nothing here keeps consistent with each other.
     */
    private String open_bank_name;
    private String bankNo;
    private String open_bank_name_no;
    private String merchant_no;

    /**
     * Getters return the stored value directly, so a null String field reaches callers unchanged.
     */
    public String getCredit_settlement_amount_bal() {
        return credit_settlement_amount_bal;
    }

    public String getAcct_cash_fro_bal() {
        return acct_cash_fro_bal;
    }

    public String getAcct_avail_bal() {
        return acct_avail_bal;
    }

    public int getAcct_dis_cash_bal() {
        return acct_dis_cash_bal;
    }

    public int getAcct_dis_recharge_bal() {
        return acct_dis_recharge_bal;
    }

    public int getAcct_goods_fro_bal() {
        return acct_goods_fro_bal;
    }

    public String getAmount() {
        return amount;
    }

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public String getCash_avail_bal() {
        return cash_avail_bal;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSettlement_amount_bal() {
        return settlement_amount_bal;
    }

    public String getSum_settlement_amount_bal() {
        return sum_settlement_amount_bal;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getOpen_bank_name() {
        return open_bank_name;
    }

    public String getOpen_bank_name_no() {
        return open_bank_name_no;
    }

    /**
     * Setters store without checks, including null or empty strings.
     */
    public void setAcct_avail_bal(String acct_avail_bal) {
        this.acct_avail_bal = acct_avail_bal;
    }

    public void setAcct_cash_fro_bal(String acct_cash_fro_bal) {
        this.acct_cash_fro_bal = acct_cash_fro_bal;
    }

    public void setAcct_dis_cash_bal(int acct_dis_cash_bal) {
        this.acct_dis_cash_bal = acct_dis_cash_bal;
    }

    public void setAcct_dis_recharge_bal(int acct_dis_recharge_bal) {
        this.acct_dis_recharge_bal = acct_dis_recharge_bal;
    }

    public void setAcct_goods_fro_bal(int acct_goods_fro_bal) {
        this.acct_goods_fro_bal = acct_goods_fro_bal;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public void setCash_avail_bal(String cash_avail_bal) {
        this.cash_avail_bal = cash_avail_bal;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettlement_amount_bal(String settlement_amount_bal) {
        this.settlement_amount_bal = settlement_amount_bal;
    }

    public void setSum_settlement_amount_bal(String sum_settlement_amount_bal) {
        this.sum_settlement_amount_bal = sum_settlement_amount_bal;
    }

    public void setOpen_bank_name_no(String open_bank_name_no) {
        this.open_bank_name_no = open_bank_name_no;
    }

    public void setOpen_bank_name(String open_bank_name) {
        this.open_bank_name = open_bank_name;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCredit_settlement_amount_bal(String credit_settlement_amount_bal) {
        this.credit_settlement_amount_bal = credit_settlement_amount_bal;
    }

    /**
     * The int status getters return 0 for fields never set, which callers cannot tell apart from a
     * received 0.
     */
    public int getEnterpriseAuthModifyState() {
        return enterpriseAuthModifyState;
    }

    public int getHas_bind_card() {
        return has_bind_card;
    }

    public int getHas_open_account() {
        return has_open_account;
    }

    public void setEnterpriseAuthModifyState(int enterpriseAuthModifyState) {
        this.enterpriseAuthModifyState = enterpriseAuthModifyState;
    }

    public void setHas_bind_card(int has_bind_card) {
        this.has_bind_card = has_bind_card;
    }

    public void setHas_open_account(int has_open_account) {
        this.has_open_account = has_open_account;
    }

    public void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public String getMerchant_no() {
        return merchant_no;
    }
}
