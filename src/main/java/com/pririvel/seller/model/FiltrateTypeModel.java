/*
 * Couples an int type code with a string form and a boolean check flag that starts false. Nothing
 * here keeps type and typeStr in step, so changing one leaves the other as it was.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class FiltrateTypeModel implements BaseModel {
    private boolean check;
    private int type;
    private String typeStr;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
