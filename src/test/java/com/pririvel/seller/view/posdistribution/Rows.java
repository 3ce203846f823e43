package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.pririvel.seller.TestApp;

/** Finds the list row that shows a text, to tap it as a user does. */
final class Rows {

    /** The row that shows the text in the last window opened over the screen (a popup). */
    static View popupRow(String text) {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        return TestApp.row(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]), text);
    }
}
