/*
 * Mutable three-field bean: an int id and two time values kept as plain strings, stored and
 * returned unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class RecentlyBookingCarsModel implements BaseModel {
    private String bookingTime;
    /**
     * A string like bookingTime; nothing here parses it or checks that it falls before or after
     * bookingTime.
     */
    private String canCancelBookingTime;
    private int id;

    public String getBookingTime() {
        return bookingTime;
    }

    public String getCanCancelBookingTime() {
        return canCancelBookingTime;
    }

    public int getId() {
        return id;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setCanCancelBookingTime(String canCancelBookingTime) {
        this.canCancelBookingTime = canCancelBookingTime;
    }

    public void setId(int id) {
        this.id = id;
    }
}
