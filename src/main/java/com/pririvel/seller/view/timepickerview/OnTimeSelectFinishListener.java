package com.pririvel.seller.view.timepickerview;

/**
 * A time picker was confirmed: isMonth tells whether a whole month was picked, millis is the picked moment.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean isMonth, long millis);
}
