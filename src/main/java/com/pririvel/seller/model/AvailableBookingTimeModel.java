/*
 * Holds whether booking is allowed and two bound times as unparsed strings, with accessors only.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AvailableBookingTimeModel implements BaseModel {

    /**
     * The matching getter is isCanBooking and the setter is setCanBooking, both pairing with this
     * field.
     */
    private boolean isCanBooking;
    /**
     * Stored as text, and nothing here parses either bound or checks that one precedes the other.
     */
    private String  gtAvailableBookingTime;
    private String  ltAvailableBookingTime;


    public String getGtAvailableBookingTime() {
        return gtAvailableBookingTime;
    }

    public String getLtAvailableBookingTime() {
        return ltAvailableBookingTime;
    }

    public boolean isCanBooking() {
        return isCanBooking;
    }

    public void setCanBooking(boolean canBooking) {
        isCanBooking = canBooking;
    }

    public void setGtAvailableBookingTime(String gtAvailableBookingTime) {
        this.gtAvailableBookingTime = gtAvailableBookingTime;
    }

    public void setLtAvailableBookingTime(String ltAvailableBookingTime) {
        this.ltAvailableBookingTime = ltAvailableBookingTime;
    }
}
