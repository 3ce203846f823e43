package com.pririvel.seller.view.timepickerview;

/**
 * The time the user confirmed in a picker dialog; the flag is what the dialog's tab meant (a month rather than a day).
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean monthOrDay, long timeInMillis);
}
