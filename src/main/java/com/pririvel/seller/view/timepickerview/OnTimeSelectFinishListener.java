package com.pririvel.seller.view.timepickerview;

/**
 * Told by MyTimePickerDialog when the user confirms: whether the month tab was showing, and the
 * picked time in epoch millis.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean isMonth, long millis);
}
