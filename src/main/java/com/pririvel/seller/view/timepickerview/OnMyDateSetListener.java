package com.pririvel.seller.view.timepickerview;

/**
 * Hears every change of a TimePickerView's wheels, as the moment they show.
 */
public interface OnMyDateSetListener {
    void onDateSet(long millis);
}
