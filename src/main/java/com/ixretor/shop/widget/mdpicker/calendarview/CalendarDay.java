/*
 * An immutable value for one day of the month calendar, built from a Date or from its fields.
 * Equality compares year, month and day, so a selected day can be matched against the cells being
 * drawn.
 */
package com.ixretor.shop.widget.mdpicker.calendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of MaterialCalendarView; month is 0-based as in Calendar.
 */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Reads the fields in the default time zone and drops the time of day.
     */
    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time fields, so the Date is midnight at the start of the day and does
        // not carry the current time.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the fields as decimal digits: year 2, month 3, day 4 gives (200 + 3) * 100 + 4 =
        // 20304. Because month and day stay below 100, different days never share a hash.
        return (year * 100 + month) * 100 + day;
    }
}
