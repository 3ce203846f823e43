package com.pririvel.seller.view.timepickerview;

/**
 * Told the moment picked when a time picker's sure button is tapped; isStart tells the start of a range from its end
 * where a picker asks for both.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean isStart, long millis);
}
