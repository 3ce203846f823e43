/*
 * Wraps an optional list of Integer totals, held by reference.
 */
package com.pririvel.seller.event;

import java.util.ArrayList;

public class TakeGoodsTotalEvent {
    private ArrayList<Integer> totalList;


    /**
     * Leaves totalList null, so getTotalList returns null for an instance built this way.
     */
    public TakeGoodsTotalEvent() {

    }

    public TakeGoodsTotalEvent(ArrayList<Integer> totalList) {
        this.totalList = totalList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Integer> getTotalList() {
        return totalList;
    }
}
