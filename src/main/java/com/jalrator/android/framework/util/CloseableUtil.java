package com.jalrator.android.framework.util;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Closes streams and cursors, ignoring null and any failure.
 */
public class CloseableUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignore) {
            }
        }
    }
}
