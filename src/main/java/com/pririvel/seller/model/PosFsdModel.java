/*
 * Holds two int values, fsd and openCar, with plain getters and setters. Both read 0 when never
 * set, and no range is checked.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PosFsdModel implements BaseModel {
    private int fsd;
    private int openCar;

    //----------------set/get--------------------------

    public int getFsd() {
        return fsd;
    }

    public int getOpenCar() {
        return openCar;
    }

    public void setFsd(int fsd) {
        this.fsd = fsd;
    }

    public void setOpenCar(int openCar) {
        this.openCar = openCar;
    }
}
