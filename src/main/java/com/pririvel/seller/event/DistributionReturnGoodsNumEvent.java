/*
 * Holds a returnGoodsNum count, exposed both as a public field and through the getter.
 */
package com.pririvel.seller.event;

public class DistributionReturnGoodsNumEvent {

    /**
     * Boxed Integer, so it may be null.
     */
    public Integer returnGoodsNum;

    public DistributionReturnGoodsNumEvent (Integer returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public Integer getReturnGoodsNum () {
        return returnGoodsNum;
    }
}
