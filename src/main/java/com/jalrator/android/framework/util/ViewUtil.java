/*
 * Adds solid-color bars to containers, finds views with a generic return type, and debounces
 * clicks. The debounced listener disables the clicked view, runs the wrapped listener, then
 * re-enables it 300 ms later on the main thread through TaskUtil, reaching it by weak reference.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * View 相关的工具方法
 */
public class ViewUtil {

    public static void addColorBarToBottom(ViewGroup container, int color, int height) {
        View view = new View(container.getContext());
        view.setBackgroundColor(color);
        // The bar fills the container's width at the given pixel height and is appended as the
        // last child.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public static void addColorColumnToEnd(ViewGroup container, int color, int width){
        View view = new View(container.getContext());
        view.setBackgroundColor(color);
        container.addView(view, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setDebouncedClickListener(final View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabling before the listener runs blocks repeat taps until the restore task
                // fires.
                v.setEnabled(false);
                listener.onClick(v);
                // The view is re-enabled after 300 ms even if the listener disabled it itself.
                TaskUtil.postMainDelayed(new RestoreViewEnableTask(v), 300L);
            }
        });
    }

    public static <T extends View> T findActivityView(Activity activity, int id) {
        // The result is cast to T unchecked, so a wrong type fails with ClassCastException at the
        // caller.
        return activity.findViewById(id);
    }

    public static <T extends View> T findView(View parent, int id) {
        return parent.findViewById(id);
    }

    private static class RestoreViewEnableTask implements Runnable {

        /**
         * A weak reference lets a discarded view be collected before the delayed restore runs; run
         * then does nothing.
         */
        WeakReference<View> viewRef;

        public RestoreViewEnableTask(View v) {
            this.viewRef = new WeakReference<>(v);
        }

        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }
}
