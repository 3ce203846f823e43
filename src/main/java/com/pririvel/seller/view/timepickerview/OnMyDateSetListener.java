package com.pririvel.seller.view.timepickerview;

/**
 * A wheel of TimePickerView moved; millis is the moment the wheels show now.
 */
public interface OnMyDateSetListener {
    void onDateSet(long millis);
}
