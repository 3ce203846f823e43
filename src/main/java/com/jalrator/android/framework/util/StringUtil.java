package com.jalrator.android.framework.util;

/**
 * 字符串判断 (only the members that the data framework calls; the full class comes from the utilities part).
 */
public class StringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Two nulls are equal.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
