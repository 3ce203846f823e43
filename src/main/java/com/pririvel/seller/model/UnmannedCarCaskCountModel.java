/*
 * Holds a driving distance as a double and a driving time as an int, set and read through plain
 * accessors with no conversion or check between them.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarCaskCountModel implements BaseModel {

    private double drivingDistance;
    private int drivingTime;

    public double getDrivingDistance() {
        return drivingDistance;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public void setDrivingDistance(double drivingDistance) {
        this.drivingDistance = drivingDistance;
    }

    public void setDrivingTime(int drivingTime) {
        this.drivingTime = drivingTime;
    }
}
