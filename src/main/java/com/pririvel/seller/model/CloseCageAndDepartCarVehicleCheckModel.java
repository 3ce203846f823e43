/*
 * Result of a vehicle check before departure, carrying a single pallet-to-car binding flag that
 * defaults to false.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CloseCageAndDepartCarVehicleCheckModel implements BaseModel {

    /**
     * 卡板绑定车流水s
     */
    private boolean cageRelateCarFlag;

    public boolean isCageRelateCarFlag() {
        return cageRelateCarFlag;
    }

    public void setCageRelateCarFlag(boolean cageRelateCarFlag) {
        this.cageRelateCarFlag = cageRelateCarFlag;
    }
}
