/*
 * Small stand-in for com.github.thunder413:DateTimeUtils (no registry serves it). Only what the app
 * calls: isToday and isYesterday, comparing calendar days in the device's time zone.
 */
package com.github.thunder413.datetimeutils;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /** True when {@code date} falls on the current day. */
    public static boolean isToday(Date date) {
        return isSameDay(date, daysFromToday(0));
    }

    /** True when {@code date} falls on the day before the current one. */
    public static boolean isYesterday(Date date) {
        return isSameDay(date, daysFromToday(-1));
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    private static boolean isSameDay(Date date, Calendar day) {
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return other.get(Calendar.ERA) == day.get(Calendar.ERA)
                && other.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
