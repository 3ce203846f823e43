/*
 * Holds one count as a String, returned exactly as set and null until the setter runs.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AuditCountModel implements BaseModel {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
