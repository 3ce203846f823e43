package com.pririvel.seller.view.timepickerview;

/**
 * The time a TimePickerView's wheels show, each time they move.
 */
public interface OnMyDateSetListener {
    void onDateSet(long timeInMillis);
}
