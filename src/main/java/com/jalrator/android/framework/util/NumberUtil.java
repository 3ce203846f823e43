/*
 * Parses text into an int, double or float without throwing. Each parser trims the text and
 * returns a default on null or malformed input: 0, or the caller's value for parseInt. Most
 * aliases lead to the same two parsers. It also masks 11-character mobile numbers for display.
 */
package com.jalrator.android.framework.util;

/**
 * 数字解析与格式化，解析失败时返回默认值而不抛异常
 */
public class NumberUtil {

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    /**
     * Surrounding spaces are ignored; null, empty or non-integer text gives defaultValue.
     */
    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // Trimming is needed because Integer.parseInt rejects surrounding spaces. Text outside
            // int range, such as "3000000000", also throws NumberFormatException and so gives
            // defaultValue.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        return parseInt(s, defaultValue);
    }

    public static int toInt(String s) {
        return parseInt(s, 0);
    }

    public static int toNumber(String s) {
        return parseInt(s, 0);
    }

    public static int parseNumber(String s) {
        return parseInt(s, 0);
    }

    /**
     * Amounts: null, empty or unparsable text gives 0. Grouping commas are not accepted, so
     * formatted amounts ("1,234.00") must have them removed first.
     */
    public static double parseDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", so these parse
            // instead of giving 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String s) {
        return parseDouble(s);
    }

    public static float parseFloat(String s) {
        // The narrowing cast keeps about 7 significant digits, and doubles beyond float range
        // become infinity.
        return (float) parseDouble(s);
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    /**
     * 手机号脱敏：11 位号码显示为 138****5678；其他长度原样返回，null 返回 ""。
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        String m = mobile.trim();
        if (m.length() != 11) {
            return m;
        }
        // Keeps the first three and last four characters, so "13812345678" becomes "138****5678".
        // The characters are not checked to be digits.
        return m.substring(0, 3) + "****" + m.substring(7);
    }

    public static String formatPhone(String mobile) {
        return formatMobile(mobile);
    }
}
