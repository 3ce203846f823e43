package com.pririvel.seller.view.timepickerview;

/**
 * The printer's business hours picker gives a time as text (hour and minute).
 */
public interface OnPrinterSetTimeChangeListener {
    void onTimeChange(String time);
}
