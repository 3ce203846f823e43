package com.pririvel.seller.view.timepickerview;

/**
 * Told by TimePickerView each time its wheels give a new moment.
 */
public interface OnMyDateSetListener {
    void onDateSet(long millseconds);
}
