/*
 * Mutable two-field bean pairing an int id with an int stocked count; both default to 0 until set
 * and are returned unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PurchasePrintRequest implements BaseModel {
    private int id;
    private int supplierStockedNum;

    public int getId() {
        return id;
    }

    public int getSupplierStockedNum() {
        return supplierStockedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSupplierStockedNum(int supplierStockedNum) {
        this.supplierStockedNum = supplierStockedNum;
    }
}
