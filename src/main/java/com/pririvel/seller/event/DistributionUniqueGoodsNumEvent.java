/*
 * Holds a uniqueGoodsNum count, exposed both as a public field and through the getter.
 */
package com.pririvel.seller.event;

public class DistributionUniqueGoodsNumEvent {

    /**
     * Boxed Integer, so it may be null.
     */
    public Integer uniqueGoodsNum;

    public DistributionUniqueGoodsNumEvent (Integer uniqueGoodsNum) {
        this.uniqueGoodsNum = uniqueGoodsNum;
    }

    public Integer getUniqueGoodsNum () {
        return uniqueGoodsNum;
    }
}
