/*
 * Holds a customer id, two names and a count, plus a private selection flag that starts checked;
 * num is a primitive int, so it reads 0 when never set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ErpCodeCustomerModel implements BaseModel {
    private String customerId;
    private String customerName;
    private String invoiceName;
    private int num;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public int getNum() {
        return num;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Starts true, so a new instance counts as selected until setChecked(false) is called, the
     * reverse of ErpCodeCustomerCountModel.
     */
    private boolean isChecked = true;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
