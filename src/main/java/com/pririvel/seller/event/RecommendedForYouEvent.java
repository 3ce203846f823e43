package com.pririvel.seller.event;

/**
 * Posted when the personal-recommendation switch is turned on or off.
 */
public class RecommendedForYouEvent {
    public final boolean checked;

    public RecommendedForYouEvent(boolean checked) {
        this.checked = checked;
    }
}
