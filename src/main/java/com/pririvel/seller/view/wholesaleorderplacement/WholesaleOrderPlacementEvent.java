/*
 * Carries a list position in a public field set at construction.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

public class WholesaleOrderPlacementEvent {
    public int position;
    public WholesaleOrderPlacementEvent(int position) {
        this.position = position;
    }
}
