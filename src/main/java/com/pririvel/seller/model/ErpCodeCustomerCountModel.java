/*
 * Holds a customer id, two names and a count, plus a selection flag kept beside the data; the flag
 * starts unchecked and is read and changed only through isChecked and setChecked.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ErpCodeCustomerCountModel implements BaseModel {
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
     * Starts false, the one field default that differs from ErpCodeCustomerModel, whose flag
     * starts true.
     */
    private boolean isChecked = false;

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
