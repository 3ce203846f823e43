/*
 * Holds a car id with its distance and eta as raw numbers, with no string formatting, so callers
 * get distance as a double and eta as an int.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallCarDistanceAndEtaModel implements BaseModel {

    private String carId;
    private double distance;
    private int eta;

    public String getCarId() {
        return carId;
    }

    public double getDistance() {
        return distance;
    }

    public int getEta() {
        return eta;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }
}
