/*
 * A single static writer, guarded by the class lock, is shared by every call. setLogFile closes
 * any earlier file before opening the next. i, trace and error log to logcat at their own level,
 * then hand the line to f. Lines are buffered, so flush or closeLogFile is needed to get them onto
 * disk.
 */
package com.mivabex.md.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The drive session's log: each line goes to logcat and, while a log file is set, to that file, which is uploaded
 * after the session.
 */
public final class LogNUtils {
    /**
     * Null when no file is open, and f then drops lines silently.
     */
    private static Writer writer;

    public static synchronized void setLogFile(String path) {
        closeLogFile();
        try {
            // The true flag appends, so reopening a path keeps its earlier lines; if opening
            // fails, writer stays null and only logcat gets output.
            writer = new FileWriter(new File(path), true);
        } catch (IOException e) {
            Log.e("LogNUtils", "setLogFile: " + e);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        f(tag, msg);
    }

    public static void trace(String tag, String msg) {
        Log.d(tag, msg);
        f(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
        f(tag, msg);
    }

    /** To the file only. */
    public static synchronized void f(String tag, String msg) {
        if (writer == null) {
            return;
        }
        try {
            // Each line reads "timestamp tag: msg"; a failed write is only reported to logcat and
            // does not stop later writes.
            writer.write(DateUtils.getCurrentDate() + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("LogNUtils", "write: " + e);
        }
    }

    public static synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            Log.e("LogNUtils", "flush: " + e);
        }
    }

    public static synchronized void closeLogFile() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            Log.e("LogNUtils", "close: " + e);
        }
        // Cleared even when close throws, so no later call writes to a broken writer.
        writer = null;
    }
}
