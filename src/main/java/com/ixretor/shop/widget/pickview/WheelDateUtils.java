/*
 * An immutable year, month and day with months 1-12, made either from given fields or from today
 * shifted by whole years. DateWheelLayout uses it for its range bounds and its starting value.
 */
package com.ixretor.shop.widget.pickview;

import java.util.Calendar;

/**
 * A date for DateWheelLayout: year, month (1-12) and day.
 */
public class WheelDateUtils {
    private final int year;
    private final int month;
    private final int day;

    private WheelDateUtils(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * A null year or month throws NullPointerException when unboxed, and the fields are not
     * checked against each other.
     */
    public static WheelDateUtils target(Integer year, Integer month, int day) {
        return new WheelDateUtils(year, month, day);
    }

    /**
     * Today, years years later.
     */
    public static WheelDateUtils yearOnFuture(int years) {
        return yearsFromToday(years);
    }

    /**
     * Today, years years earlier.
     */
    public static WheelDateUtils yearOnAfter(int years) {
        return yearsFromToday(-years);
    }

    /**
     * Adding to YEAR keeps the month and day but clamps 29 February to 28 February in a non-leap
     * year. The + 1 turns Calendar's 0-based month into 1-12.
     */
    private static WheelDateUtils yearsFromToday(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new WheelDateUtils(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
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
}
