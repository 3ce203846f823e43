/*
 * Shows centered toasts with a built view: text is wrapped in a padded FrameLayout using the
 * toast_bg drawable, with white 16dp text. Only the latest toast is held in a static field, and
 * each new show cancels the previous one first. The Async variants post through TaskUtil to the
 * main thread, so they can be called from any thread.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrator.android.framework.R;

public class ToastUtil {

    /**
     * The toast most recently shown by showViewToast, or null after cancelToast.
     */
    private static Toast currentToast;

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public static void showResToastAsync(final Context context, final int resId) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                showResToast(context, resId);
            }
        });
    }

    public static void showTextToastAsync(final Context context, final CharSequence text) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                showTextToast(context, text);
            }
        });
    }

    public static void showResToast(Context context, int resId) {
        // Resource text is resolved with the caller's context before the application context takes
        // over.
        showTextToast(context, context.getResources().getText(resId));
    }

    public static void showViewToast(Context context, View view, int duration) {
        // Any Throwable from building or showing the toast is swallowed, so a failure just shows
        // nothing.
        try {
            cancelToast();
            currentToast = new Toast(context.getApplicationContext());
            currentToast.setDuration(duration);
            currentToast.setView(view);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        } catch (Throwable throwable) {

        }
    }

    public static void showTextToast(Context context, CharSequence text) {
        showCustomTextToast(context, text, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    public static void showCustomTextToast(Context context, CharSequence text, int gravity, int duration) {
        // Null or empty text shows nothing and leaves any current toast visible.
        if (text == null || text.length() == 0) {
            return;
        }
        // Building the views with the application context keeps the toast from holding an
        // activity.
        context = context.getApplicationContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundResource(R.drawable.toast_bg);
        int paddingHv = DensityUtil.dp2px(context, 20);
        int paddingVv = DensityUtil.dp2px(context, 20);
        frameLayout.setPadding(paddingHv, paddingVv, paddingHv, paddingVv);
        TextView textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // This gravity aligns text inside the TextView only; the toast itself is always centered
        // by showViewToast.
        textView.setGravity(gravity);
        textView.setText(text);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        frameLayout.addView(textView);
        showViewToast(context, frameLayout, duration);
    }
}
