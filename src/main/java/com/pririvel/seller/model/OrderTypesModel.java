/*
 * Pairs a string transType code with a name string and a check flag that starts false. Nothing
 * here keeps code and name in step or limits how many instances are checked.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class OrderTypesModel implements BaseModel {
    private boolean check;
    private String transType;
    private String transTypeName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }
}
