/*
 * Holds a car-call notice's start and destination site names with integer distance and eta, and
 * turns both numbers into display strings that are recomputed on every call while the raw ints
 * stay unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CallCarNoticeModel implements BaseModel {

    private String destSiteName;

    private int distance;

    private int eta;

    private String startSiteName;

    public String getDestSiteName() {
        return destSiteName;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Divides by 1000 to one decimal place, rounding half-up: 1250 gives 1.3 and 1240 gives 1.2.
     * Any result below 0.1 comes back as 0.1, so 40 (0.0), 0 and negative values all show 0.1.
     */
    public String getDistanceStr(){
        BigDecimal tDistance = new BigDecimal("" +distance);
        BigDecimal result = tDistance.divide(new BigDecimal("1000"),1, RoundingMode.HALF_UP);
        if( result.compareTo(new BigDecimal("0.1") ) < 0 ){
            return "0.1";
        }
        return result.toString();
    }

    public int getEta() {
        return eta;
    }

    /**
     * Mode UP counts any remainder as a whole unit: 60 gives 1, 61 gives 2, 0 gives 0, and -61
     * gives -2.
     */
    public String getEtaStr(){
        BigDecimal tEta = new BigDecimal("" + eta);
        BigDecimal result = tEta.divide(new BigDecimal("60"),0,RoundingMode.UP);
        return result.toString();
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setDestSiteName(String destSiteName) {
        this.destSiteName = destSiteName;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }
}
