package com.jalrator.android.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化与解析，按设备时区
 */
public class DateTimeUtils {

    public static final String dateFormat = "yyyy-MM-dd";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String yearMonthFormat = "yyyy-MM";
    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static final String monthDayFormat = "MM-dd";
    public static final String hourMinuteFormat = "HH:mm";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * Unparsable text gives the epoch (new Date(0)), never null.
     */
    public static Date parse(String text, String pattern) {
        Date date = tryParse(text, pattern);
        return date == null ? new Date(0) : date;
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; unparsable text gives 0.
     */
    public static long parseToMillis(String text) {
        return parse(text, DATE_TIME_FORMAT).getTime();
    }

    public static String getCurrentDate(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentDateTime() {
        return getCurrentDate(DATE_TIME_FORMAT);
    }

    /**
     * Today plus days (negative for the past), as dateFormat.
     */
    public static String getDateAfterDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), dateFormat);
    }

    /**
     * 00:00:00 of the day that holds millis.
     */
    public static String formatStartOfDay(long millis, String pattern) {
        return format(startOfDay(millis).getTime(), pattern);
    }

    /**
     * 23:59:59 of the day that holds millis.
     */
    public static String formatEndOfDay(long millis, String pattern) {
        Calendar c = startOfDay(millis);
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.SECOND, -1);
        return format(c.getTime(), pattern);
    }

    public static String formatStartTime(long millis, String pattern) {
        return formatStartOfDay(millis, pattern);
    }

    public static String formatEndTime(long millis, String pattern) {
        return formatEndOfDay(millis, pattern);
    }

    /**
     * 00:00:00 of the first day of the month that holds millis.
     */
    public static String formatStartOfMonth(long millis, String pattern) {
        Calendar c = startOfDay(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), pattern);
    }

    /**
     * 23:59:59 of the last day of the month that holds millis.
     */
    public static String formatEndOfMonth(long millis, String pattern) {
        Calendar c = startOfDay(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.SECOND, -1);
        return format(c.getTime(), pattern);
    }

    public static String formatRangeStart(long millis, String pattern) {
        return formatStartOfMonth(millis, pattern);
    }

    public static String formatRangeEnd(long millis, String pattern) {
        return formatEndOfMonth(millis, pattern);
    }

    /**
     * Calendar days from start to end, times of day ignored: negative when end is on an earlier
     * day. Text that does not parse with pattern counts as 0 days.
     */
    public static long daysBetween(String start, String end, String pattern) {
        Date from = tryParse(start, pattern);
        Date to = tryParse(end, pattern);
        if (from == null || to == null) {
            return 0;
        }
        long millis = startOfDay(to.getTime()).getTimeInMillis() - startOfDay(from.getTime()).getTimeInMillis();
        // Rounded, so a day that is 23 or 25 hours long (daylight saving) still counts as one.
        return Math.round(millis / (24 * 60 * 60 * 1000.0));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to its date part, "yyyy-MM-dd"; other text is returned as given.
     */
    public static String toDateOnly(String dateTime) {
        return reformat(dateTime, dateFormat, dateFormat);
    }

    public static String formatDate(String dateTime) {
        return toDateOnly(dateTime);
    }

    /**
     * "yyyy-MM-dd HH:mm[:ss]" to "MM月dd日 HH:mm"; other text is returned as given.
     */
    public static String toChineseMonthDay(String dateTime) {
        return reformat(dateTime, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
    }

    private static String reformat(String text, String from, String to) {
        Date date = tryParse(text, from);
        if (date == null) {
            return text == null ? "" : text;
        }
        return format(date, to);
    }

    /**
     * Null when text is null or does not start with a date in pattern.
     */
    private static Date tryParse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
