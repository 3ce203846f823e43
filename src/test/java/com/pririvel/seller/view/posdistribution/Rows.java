package com.pririvel.seller.view.posdistribution;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds the list row that shows a text, to tap it as a user does. */
final class Rows {

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The row that shows the text in the last window opened over the screen (a popup). */
    static View popupRow(String text) {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        return row(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]), text);
    }

    static View row(View root, String text) {
        View view = textView(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
