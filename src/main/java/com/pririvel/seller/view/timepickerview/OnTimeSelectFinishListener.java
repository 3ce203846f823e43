package com.pririvel.seller.view.timepickerview;

/**
 * Told by a time picker dialog when the user confirms: whether a month (true) or a day (false) was
 * picked, and the moment picked.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean selectMonth, long timeInMillis);
}
