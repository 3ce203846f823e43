/*
 * Wraps a single boolean flag behind a getter and setter, and the flag reads false until the
 * setter is called.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DepartCarCageCheckModel implements BaseModel {
    private boolean cageRelateUserAndCarFlag;

    public boolean isCageRelateUserAndCarFlag() {
        return cageRelateUserAndCarFlag;
    }

    public void setCageRelateUserAndCarFlag(boolean cageRelateUserAndCarFlag) {
        this.cageRelateUserAndCarFlag = cageRelateUserAndCarFlag;
    }
}
