/*
 * Result of a pre-check before calling a car: a count of cars that can be enabled and a no-car
 * flag. The two are set independently, and nothing checks that they agree.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallPreCheckModel implements BaseModel {

    /**
     * 可启用车数量
     */
    private int carLimit;

    /**
     * 是否无车
     */
    private boolean noCar;

    public int getCarLimit() {
        return carLimit;
    }

    public boolean isNoCar() {
        return noCar;
    }

    public void setCarLimit(int carLimit) {
        this.carLimit = carLimit;
    }

    public void setNoCar(boolean noCar) {
        this.noCar = noCar;
    }
}
