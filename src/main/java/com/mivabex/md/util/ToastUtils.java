/*
 * Inflates the centred toast layout, puts the string resource in its message view and shows it
 * briefly at screen centre. Each call builds a new Toast.
 */
package com.mivabex.md.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivabex.md_lib.R;

/**
 * A toast in the middle of the landscape drive screen.
 */
public final class ToastUtils {

    public static void show(Context context, int textRes) {
        View view = View.inflate(context, R.layout.layout_center_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast_message)).setText(textRes);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
