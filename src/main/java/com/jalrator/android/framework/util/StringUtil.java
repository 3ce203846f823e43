package com.jalrator.android.framework.util;

import android.text.TextUtils;

/**
 * 字符串工具方法，全部允许传入 null
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * Null, empty and whitespace-only text count as blank.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean hasText(CharSequence s) {
        return isNotBlank(s);
    }

    /**
     * Two nulls are equal; null never equals a string, not even an empty one.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean equalsString(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * Null becomes "".
     */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String toSafeString(String s) {
        return nullToEmpty(s);
    }

    public static String nonNull(String s) {
        return nullToEmpty(s);
    }

    public static String toDisplayText(String s) {
        return nullToEmpty(s);
    }

    /**
     * Null shows as "", never as "null".
     */
    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static boolean contains(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * A plain decimal number such as an amount: "12", "-3", "0.50". No grouping commas, no
     * exponent, no surrounding spaces.
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Digits only, so the text can go to Integer.parseInt when it is short enough.
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+");
    }

    /**
     * 过滤输入：去掉所有空白字符（搜索关键字用）。Null becomes "".
     */
    public static String filterInput(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    public static String clean(String s) {
        return filterInput(s);
    }
}
