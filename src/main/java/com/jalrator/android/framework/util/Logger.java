package com.jalrator.android.framework.util;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
