package com.pririvel.seller.view.timepickerview;

/**
 * Hears the moment picked when a time picker dialog is confirmed; isMonth says whether only a
 * month was picked.
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean isMonth, long millis);
}
