/*
 * Converts between the "yyyy-MM-dd" strings used across the app, Date values and display text.
 * Every parse and format builds a new SimpleDateFormat with Locale.CHINA in the default time zone,
 * so no formatter is shared between threads. Unreadable input comes back as given rather than as
 * an exception.
 */
package com.garsavia.wekuang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel as "yyyy-MM-dd"; post times as seconds since the epoch.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";

    public static String getToday() {
        return format(new Date(), DAY);
    }

    public static String getFirstDayOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Uses the device's current date and time zone.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), DAY);
    }

    public static String getFirstDayOfPreviousMonth(String date) {
        return firstDayOfMonth(date, -1);
    }

    public static String getFirstDayOfNextMonth(String date) {
        return firstDayOfMonth(date, 1);
    }

    /**
     * The date as "yyyy-MM-dd" in another pattern; an unreadable date comes back unchanged.
     */
    public static String formatDate(String date, String pattern) {
        Date day = parse(date);
        return day == null ? date : format(day, pattern);
    }

    /**
     * post_dateline (seconds since the epoch) for display; anything else comes back unchanged.
     */
    public static String formatDateTime(String seconds) {
        try {
            // Seconds times 1000 as a long, because Date counts milliseconds. A null or
            // non-numeric string makes parseLong throw NumberFormatException.
            return format(new Date(Long.parseLong(seconds) * 1000), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    private static String firstDayOfMonth(String date, int months) {
        Date day = parse(date);
        if (day == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        // Month arithmetic starts from day 1. Calendar.add carries the year, so any day in
        // December with months 1 gives January 1 of the next year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), DAY);
    }

    private static Date parse(String date) {
        try {
            // The parse is lenient by default, so out-of-range fields roll over instead of
            // failing, and text after the date is ignored.
            return date == null ? null : new SimpleDateFormat(DAY, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
