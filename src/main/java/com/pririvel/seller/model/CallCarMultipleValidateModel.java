/*
 * Car id, distance, eta and record id, with distance and eta also offered as display strings.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CallCarMultipleValidateModel implements BaseModel {
    private String carId;
    private int distance;
    private int eta;
    private int id;

    public String getCarId() {
        return carId;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * distance is an int here, so "" + distance has no fraction: 1500 gives 1.5, while 49 gives
     * 0.0 and so returns "0.1".
     */
    public String getDistanceStr() {
        BigDecimal divide = new BigDecimal("" + distance).divide(new BigDecimal("1000"), 1, RoundingMode.HALF_UP);
        if (divide.compareTo(new BigDecimal("0.1")) < 0) {
            return "0.1";
        }
        return divide.toString();
    }

    public int getEta() {
        return eta;
    }

    /**
     * Rounds up after dividing by 60: 90 gives 2, and 60 gives 1.
     */
    public String getEtaStr() {
        return new BigDecimal("" + eta).divide(new BigDecimal("60"), 0, RoundingMode.UP).toString();
    }

    public int getId() {
        return id;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
    }
}
