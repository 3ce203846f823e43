/*
 * Holds details of one record: an int account_type with its name string, capital_body, order_sn,
 * create and update times, and an int source.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class NewBillDetailsModel implements BaseModel {
    /**
     * account_type and account_type_name are set separately, so the name is not looked up from the
     * code here; changing one leaves the other as it was.
     */
    private int account_type;
    private String account_type_name;
    private String capital_body;
    private String create_time;
    private String order_sn;
    /**
     * source is an int that defaults to 0, so an unset source can't be told from a source of 0.
     */
    private int source;
    private String update_time;

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getAccount_type_name() {
        return account_type_name;
    }

    public void setAccount_type_name(String account_type_name) {
        this.account_type_name = account_type_name;
    }

    public String getCapital_body() {
        return capital_body;
    }

    public void setCapital_body(String capital_body) {
        this.capital_body = capital_body;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
