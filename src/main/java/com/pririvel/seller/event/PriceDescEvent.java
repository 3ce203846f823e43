/*
 * Holds a single int price, stored as the constructor receives it.
 */
package com.pririvel.seller.event;

public class PriceDescEvent {

    public int price;

    public PriceDescEvent (int price) {
        this.price = price;
    }
}
