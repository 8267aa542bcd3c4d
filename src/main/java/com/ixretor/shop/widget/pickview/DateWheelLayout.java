/*
 * Three NumberPicker wheels for year, month (1-12) and day that allow only dates between start and
 * end. setRange fixes the bounds and the starting value. After that, a change on the year or month
 * wheel recomputes the month and day bounds in updateRanges, and the getters read the chosen
 * values back from the wheels.
 */
package com.ixretor.shop.widget.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels within a range; date mode 1 shows year and month only.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    /**
     * The constructor does not apply these defaults to the wheels; only setRange sets wheel
     * bounds.
     */
    private WheelDateUtils start = WheelDateUtils.yearOnAfter(10);
    private WheelDateUtils end = WheelDateUtils.yearOnFuture(10);

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        // Only year and month changes need a recompute, because the day bounds depend on them and
        // nothing depends on the day.
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        // Keeps the picker's text field from taking focus, so touching a wheel does not open the
        // keyboard.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * 0 年月日, 1 年月
     */
    public void setDateMode(int mode) {
        // Hiding the day wheel does not clear it, so getSelectedDay still returns its value.
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateLabel(String year, String month, String day) {
        // The label is appended to each number; for example, value 5 with month label "月" shows
        // "5月".
        yearWheel.setFormatter(value -> value + year);
        monthWheel.setFormatter(value -> value + month);
        dayWheel.setFormatter(value -> value + day);
    }

    /**
     * A null selected date selects start.
     */
    public void setRange(WheelDateUtils start, WheelDateUtils end, WheelDateUtils selected) {
        this.start = start;
        this.end = end;
        WheelDateUtils value = selected == null ? start : selected;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(value.getYear());
        // Bounds are recomputed after each wheel value is set and before the next one. This way
        // the month and day values are set against bounds that fit the chosen year and month,
        // since NumberPicker keeps setValue within min and max.
        updateRanges();
        monthWheel.setValue(value.getMonth());
        updateRanges();
        dayWheel.setValue(value.getDay());
    }

    /**
     * Keeps the month and day wheels inside the range and the days inside the month.
     */
    private void updateRanges() {
        int year = yearWheel.getValue();
        monthWheel.setMinValue(year == start.getYear() ? start.getMonth() : 1);
        monthWheel.setMaxValue(year == end.getYear() ? end.getMonth() : 12);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, hence month - 1. clear() comes first so the day count does
        // not depend on the current time fields.
        calendar.set(year, month - 1, 1);
        boolean firstMonth = year == start.getYear() && month == start.getMonth();
        boolean lastMonth = year == end.getYear() && month == end.getMonth();
        // Example: with start at month 3, day 10, choosing the start year allows months 3 to 12,
        // and choosing month 3 of that year allows days 10 to 31. Any other month allows days 1 to
        // its length, such as 29 for a leap February, unless it is the end month.
        dayWheel.setMinValue(firstMonth ? start.getDay() : 1);
        dayWheel.setMaxValue(lastMonth ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
