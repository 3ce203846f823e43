/*
 * Holds account and balance figures as received: open and bind-card flags, name and logo, merchant
 * number, several balance values, bank card details and an enterprise authorization state. Every
 * method is a plain getter or setter, so the class does no arithmetic, formatting or validation,
 * and any relation between balances is left to callers.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AccountBankModel implements  BaseModel{

    /**
     * has_open_account and has_bind_card are ints, not booleans; this class gives no meaning to
     * particular values, so callers decide which numbers count as set, and a missing key reads as
     * 0.
     */
    private int has_open_account;
    private int has_bind_card;
    /**
     * Balance fields mix types: acct_dis_recharge_bal, acct_dis_cash_bal and acct_goods_fro_bal
     * are ints holding whole numbers only, while the other balances are strings kept as sent, so
     * code summing or comparing them must parse the strings first and convert before mixing the
     * two kinds.
     */
    private int acct_dis_recharge_bal;
    private String name;
    private String logo;
    private int acct_dis_cash_bal;
    private String merchant_no;
    private String acct_avail_bal;//账户可用余额
    private String acct_cash_fro_bal;//保证金余额
    private int acct_goods_fro_bal;//定金
    private String credit_settlement_amount_bal;//指定期限内
    private String settlement_amount_bal;//立即结算
    /**
     * Separate from acct_avail_bal with its own accessors; setting one never updates the other, so
     * code reading different getters can get different values.
     */
    private String available_balance;//账户可用余额
    private String sum_settlement_amount_bal;
    private String bankNo;//银行卡号
    private String cash_avail_bal;
    /**
     * An int that reads 0 when absent; no values are interpreted here.
     */
    private int enterpriseAuthModifyState;
    private String open_bank_name;//银行卡
    /**
     * Independent of bankNo and open_bank_name; nothing here ties the three together.
     */
    private String open_bank_name_no;

    public String getAcct_avail_bal() {
        return acct_avail_bal;
    }

    public String getAcct_cash_fro_bal() {
        return acct_cash_fro_bal;
    }

    public int getAcct_goods_fro_bal() {
        return acct_goods_fro_bal;
    }

    public int getHas_open_account() {
        return has_open_account;
    }

    public int getHas_bind_card() {
        return has_bind_card;
    }

    public int getAcct_dis_recharge_bal() {
        return acct_dis_recharge_bal;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getAcct_dis_cash_bal() {
        return acct_dis_cash_bal;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public void setAcct_avail_bal(String acct_avail_bal) {
        this.acct_avail_bal = acct_avail_bal;
    }

    public void setAcct_cash_fro_bal(String acct_cash_fro_bal) {
        this.acct_cash_fro_bal = acct_cash_fro_bal;
    }

    public void setAcct_goods_fro_bal(int acct_goods_fro_bal) {
        this.acct_goods_fro_bal = acct_goods_fro_bal;
    }

    public void setHas_open_account(int has_open_account) {
        this.has_open_account = has_open_account;
    }

    public void setHas_bind_card(int has_bind_card) {
        this.has_bind_card = has_bind_card;
    }

    public void setAcct_dis_recharge_bal(int acct_dis_recharge_bal) {
        this.acct_dis_recharge_bal = acct_dis_recharge_bal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAcct_dis_cash_bal(int acct_dis_cash_bal) {
        this.acct_dis_cash_bal = acct_dis_cash_bal;
    }

    public void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public String getCredit_settlement_amount_bal() {
        return credit_settlement_amount_bal;
    }

    public String getSettlement_amount_bal() {
        return settlement_amount_bal;
    }

    public void setCredit_settlement_amount_bal(String credit_settlement_amount_bal) {
        this.credit_settlement_amount_bal = credit_settlement_amount_bal;
    }

    public void setSettlement_amount_bal(String settlement_amount_bal) {
        this.settlement_amount_bal = settlement_amount_bal;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getSum_settlement_amount_bal() {
        return sum_settlement_amount_bal;
    }

    public void setSum_settlement_amount_bal(String sum_settlement_amount_bal) {
        this.sum_settlement_amount_bal = sum_settlement_amount_bal;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    /**
     * A string with no link to the int acct_dis_cash_bal; each is set and read on its own.
     */
    public String getCash_avail_bal() {
        return cash_avail_bal;
    }

    public void setCash_avail_bal(String cash_avail_bal) {
        this.cash_avail_bal = cash_avail_bal;
    }

    public int getEnterpriseAuthModifyState() {
        return enterpriseAuthModifyState;
    }

    public void setEnterpriseAuthModifyState(int enterpriseAuthModifyState) {
        this.enterpriseAuthModifyState = enterpriseAuthModifyState;
    }


    public String getOpen_bank_name() {
        return open_bank_name;
    }

    public void setOpen_bank_name(String open_bank_name) {
        this.open_bank_name = open_bank_name;
    }

    public String getOpen_bank_name_no() {
        return open_bank_name_no;
    }

    public void setOpen_bank_name_no(String open_bank_name_no) {
        this.open_bank_name_no = open_bank_name_no;
    }
}
