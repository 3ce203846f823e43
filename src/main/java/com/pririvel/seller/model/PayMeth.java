/*
 * Carries a payment entry as three strings, a code, a name and an amount. The fields are public
 * and also have getters and setters, and the only constructor needs all three values, since no
 * no-arg constructor is declared.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PayMeth implements BaseModel {

    public String code;
    public String payName;
    /**
     * The amount is text, so any arithmetic must parse it first.
     */
    public String amount;

    public PayMeth(String code, String payName, String amount) {
        this.code = code;
        this.payName = payName;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getPayName() {
        return payName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
