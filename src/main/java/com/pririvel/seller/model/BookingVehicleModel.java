/*
 * Holds one flag, isAfterNow, read by isAfterNow() and written by setAfterNow(); it stays false
 * until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BookingVehicleModel implements BaseModel {

    private boolean isAfterNow;

    public boolean isAfterNow() {
        return isAfterNow;
    }

    public void setAfterNow(boolean afterNow) {
        isAfterNow = afterNow;
    }
}
