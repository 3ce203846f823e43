/*
 * Builds the millisecond timestamp that prefixes every line LogNUtils writes to its file.
 */
package com.mivabex.md.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /** Now, to the millisecond. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
