/*
 * Pairs an int tabType with an int tabIndex, both stored as the constructor receives them.
 */
package com.pririvel.seller.event;

public class DistributionGoodsTabEvent {

    public int tabType;

    public int tabIndex;


    public DistributionGoodsTabEvent (int tabType, int tabIndex) {
        this.tabType = tabType;
        this.tabIndex = tabIndex;
    }
}
