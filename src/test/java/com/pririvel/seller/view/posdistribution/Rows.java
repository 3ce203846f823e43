package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.pririvel.seller.TestApp;

/** Finds the list row that shows a text, to tap it as a user does. */
final class Rows {

    /** The last window opened over the screen (a popup). */
    static View popup() {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
    }

    /** The row that shows the text in the popup. */
    static View popupRow(String text) {
        return TestApp.row(popup(), text);
    }
}
