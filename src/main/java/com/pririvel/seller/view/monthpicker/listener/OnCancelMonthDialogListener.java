package com.pririvel.seller.view.monthpicker.listener;

import android.app.AlertDialog;

/**
 * Told when the month picker's cancel button is pressed.
 */
public interface OnCancelMonthDialogListener {

    void onCancel(AlertDialog dialog);
}
