/*
 * Mutable bean for one customer entry: an int count, three strings, and a local checked flag.
 * Accessors store and return fields unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ReceiveRecordErpCodeCustomerCountModel implements BaseModel {
    private int count;
    private String customerName;
    private String erpCustomerId;
    private String invoiceName;

    /**
     * Starts false and is independent of the data fields; only setChecked changes it.
     */
    private boolean isChecked = false;

    public int getCount() {
        return count;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getErpCustomerId() {
        return erpCustomerId;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field name isChecked, so no this is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setErpCustomerId(String erpCustomerId) {
        this.erpCustomerId = erpCustomerId;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }
}
