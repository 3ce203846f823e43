package com.pririvel.seller.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.seller.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the credit area's tests do on the screens: open a screen as its caller does, find a list's row by a text it
 * shows, tap a text, go on to the screen that opened.
 */
final class Screens {

    static Activity open(Class<? extends Activity> screen) throws Exception {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that the last tap on the screen started. */
    static Activity next(Activity screen) throws Exception {
        return TestApp.start(shadowOf(screen).getNextStartedActivity());
    }

    /** Whether the dialog shown last is showing the text. */
    static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && TestApp.shows(dialog(), text);
    }

    /** The dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Screens() {
    }
}
