/*
 * close and closeQuietly swallow IOException from a stream; closeCursor skips cursors that are
 * already closed.
 */
package com.jalrator.android.framework.util;

import android.database.Cursor;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流、数据库、游标，null 安全，关闭时的异常被忽略
 */
public class CloseableUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }

    /**
     * Only null and already-closed cursors are checked; anything thrown by close still propagates.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
