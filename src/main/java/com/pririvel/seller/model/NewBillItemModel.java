/*
 * Holds one line entry: account, amount, capital class, title and type, store name, icon, two time
 * strings, and separate income and expend strings.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class NewBillItemModel implements BaseModel {
    private String account;
    private int account_type;
    /**
     * amount is a double while income and expend are strings. A double holds binary fractions, so
     * a value like 0.1 is not exact and sums can drift by a tiny amount, unlike the BigDecimal
     * fields in DeductionStoreListModel.
     */
    private double amount;
    /**
     * capital_class is an int but capital_type is a string; the two are independent fields with no
     * mapping between them here.
     */
    private int capital_class;
    private String capital_title;
    private String capital_type;
    /**
     * create_time and time are separate strings; nothing here derives one from the other.
     */
    private String create_time;
    private String expend;
    private String icon;
    private String income;
    private String store_name;
    private String time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCapital_class() {
        return capital_class;
    }

    public void setCapital_class(int capital_class) {
        this.capital_class = capital_class;
    }

    public String getCapital_title() {
        return capital_title;
    }

    public void setCapital_title(String capital_title) {
        this.capital_title = capital_title;
    }

    public String getCapital_type() {
        return capital_type;
    }

    public void setCapital_type(String capital_type) {
        this.capital_type = capital_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
