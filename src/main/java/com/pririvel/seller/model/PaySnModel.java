/*
 * Wraps one string field, pay_sn, whose underscore spelling carries into its getter and setter
 * names as getPay_sn and setPay_sn.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PaySnModel implements BaseModel {
    private String pay_sn;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
