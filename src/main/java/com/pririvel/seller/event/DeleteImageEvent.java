/*
 * Holds a single int position, set once through the constructor.
 */
package com.pririvel.seller.event;

public class DeleteImageEvent {
    public int position;

    public DeleteImageEvent (int position) {
        this.position = position;
    }
}
