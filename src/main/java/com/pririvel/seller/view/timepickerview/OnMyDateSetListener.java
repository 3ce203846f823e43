package com.pririvel.seller.view.timepickerview;

/** Told the epoch millis of TimePickerView's wheels each time one of them moves. */
public interface OnMyDateSetListener {
    void onDateSet(long millis);
}
