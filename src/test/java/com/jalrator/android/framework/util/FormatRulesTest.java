/*
 * Pins down DateTimeUtils, NumberUtil, StringUtil and VersionUtil with fixed inputs and exact
 * expected strings or numbers. Times come from at, which builds local-time millis from a 1-based
 * month, so each case reads as a calendar date. The cases cover month and day bounds, calendar-day
 * differences, lenient number parsing, masking, and numeric version comparison.
 */
package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The money, date and version rules the screens build their queries and checks on.
 */
public class FormatRulesTest {

    /**
     * Takes a 1-based month and subtracts one for Calendar. clear() zeroes seconds and millis so
     * results are exact to the minute.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void billRangesCoverWholeDaysAndMonths() {
        String full = "yyyy-MM-dd HH:mm:ss";
        // 2024 is a leap year, so February ends on the 29th.
        long leapFeb = at(2024, 2, 14, 15, 30);
        assertEquals("2024-02-01 00:00:00", DateTimeUtils.formatStartOfMonth(leapFeb, full));
        assertEquals("2024-02-29 23:59:59", DateTimeUtils.formatEndOfMonth(leapFeb, full));
        // Dec 31 at 23:59 stays in that month and year instead of rolling into January.
        assertEquals("2023-12-31 23:59:59", DateTimeUtils.formatEndOfMonth(at(2023, 12, 31, 23, 59), full));
        assertEquals("2024-02-14 00:00:00", DateTimeUtils.formatStartOfDay(leapFeb, full));
        assertEquals("2024-02-14 23:59:59", DateTimeUtils.formatEndOfDay(leapFeb, full));
        assertEquals("2024-02", DateTimeUtils.formatMillis(leapFeb, DateTimeUtils.yearMonthFormat));
        // Drops the time part, leaving the date.
        assertEquals("2024-02-14", DateTimeUtils.toDateOnly("2024-02-14 23:59:59"));
        // Keeps month, day, hours and minutes and drops the year and seconds.
        assertEquals("02月14日 15:30", DateTimeUtils.toChineseMonthDay("2024-02-14 15:30:00"));
    }

    @Test
    public void daysBetweenCountsCalendarDays() {
        String full = "yyyy-MM-dd HH:mm:ss";
        // A start one second after the end, on the next day, is an inverted range.
        assertEquals(-1, DateTimeUtils.daysBetween("2024-03-05 00:00:00", "2024-03-04 23:59:59", full));
        // Any two times on the same day give 0, so the count is of calendar days, not 24-hour
        // spans.
        assertEquals(0, DateTimeUtils.daysBetween("2024-03-04 00:00:00", "2024-03-04 23:59:59", full));
        // The 90-day limit: Jan 1 to Mar 31 of a leap year is 90 days apart.
        assertEquals(90, DateTimeUtils.daysBetween("2024-01-01", "2024-03-31", DateTimeUtils.dateFormat));
        // An empty start gives 0 rather than throwing.
        assertEquals(0, DateTimeUtils.daysBetween("", "2024-03-31", DateTimeUtils.dateFormat));
        // getDateAfterDays returns dates in dateFormat relative to today.
        assertEquals(DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat), DateTimeUtils.getDateAfterDays(0));
        // Going back 89 days gives -89, so the result is end minus start.
        assertEquals(-89, DateTimeUtils.daysBetween(DateTimeUtils.getCurrentDate(DateTimeUtils.dateFormat),
                DateTimeUtils.getDateAfterDays(-89), DateTimeUtils.dateFormat));
    }

    @Test
    public void amountsParseAndCheck() {
        // Surrounding spaces are trimmed, but a grouping comma makes the whole value fall back to
        // 0.
        assertEquals(1234.5, NumberUtil.parseDouble(" 1234.50 "), 0);
        assertEquals(-0.01, NumberUtil.toDouble("-0.01"), 0);
        assertEquals(0, NumberUtil.parseDouble(null), 0);
        assertEquals(0, NumberUtil.parseDouble("1,234.50"), 0);
        // Unparsable text returns the given default; spaces around digits are accepted.
        assertEquals(1, NumberUtil.parseInt("x", 1));
        assertEquals(12, NumberUtil.parseInt(" 12 ", 1));
        // isNumeric accepts a sign and a decimal part but not a trailing dot or a comma, and
        // isNumber rejects decimals.
        assertTrue(StringUtil.isNumeric("-12.50"));
        assertFalse(StringUtil.isNumeric("12."));
        assertFalse(StringUtil.isNumeric("1,234.50"));
        assertFalse(StringUtil.isNumber("12.5"));
        // An 11-digit mobile number keeps its first 3 and last 4 digits and masks the middle 4.
        assertEquals("138****5678", NumberUtil.formatMobile("13812345678"));
        // A short number is returned unchanged.
        assertEquals("12345", NumberUtil.formatPhone("12345"));
    }

    @Test
    public void versionsCompareByNumber() {
        // Parts compare as numbers, so 10 beats 9. Missing trailing parts count as 0, so 2.1
        // equals 2.1.0.
        assertTrue(VersionUtil.compareVersion("1.10.0", "1.9") > 0);
        assertEquals(0, VersionUtil.compareVersion("2.1", "2.1.0"));
        assertTrue(VersionUtil.compareVersion("2.1", "2.1.1") < 0);
    }
}
