/*
 * Thin wrappers over android.util.Log at two levels: each debug-style name ends in Log.d and each
 * error-style name ends in Log.e, with or without a Throwable. String.valueOf turns a null msg
 * into the text "null" instead of passing null on.
 */
package com.jalrator.android.framework.util;

import android.util.Log;

/**
 * 日志输出（android.util.Log）
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        // Log.e with a Throwable appends that throwable's stack trace to the message.
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
