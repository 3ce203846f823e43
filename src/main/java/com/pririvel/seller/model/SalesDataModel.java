/*
 * Holds three string values with snake_case field and accessor names, e.g.
 * getHome_sales_update_date. Nothing is parsed, formatted or defaulted, so unset values read null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class SalesDataModel implements BaseModel {

    private String account;
    /**
     * The date stays a raw string; callers must parse it themselves.
     */
    private String home_sales_update_date;
    private String refund_account;

    public String getAccount() {
        return account;
    }

    public String getHome_sales_update_date() {
        return home_sales_update_date;
    }

    public String getRefund_account() {
        return refund_account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHome_sales_update_date(String home_sales_update_date) {
        this.home_sales_update_date = home_sales_update_date;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }
}
