package com.pririvel.seller.view.timepickerview;

/**
 * Told by TimePickerView whenever a wheel moves, with the wheels' time in epoch millis.
 */
public interface OnMyDateSetListener {
    void onDateSet(long millseconds);
}
