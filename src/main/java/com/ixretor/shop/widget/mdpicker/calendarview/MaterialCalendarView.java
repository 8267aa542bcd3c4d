/*
 * Draws one month as a seven-column grid under a header with previous and next arrows and a
 * year-month title. shownMonth holds the first day of the shown month, and showMonth rebuilds the
 * whole grid from it and from selectedDate. Every change ends by calling showMonth: an arrow, a
 * tap, a new colour or a date set from outside. Tapping a day cell stores its CalendarDay as the
 * selection and redraws, so the circle moves to that cell.
 */
package com.ixretor.shop.widget.mdpicker.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar: arrows change the month shown, a tap selects a day, drawn in the selection
 * colour.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * The week starts on Sunday to match the blank count that showMonth works out from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final GridLayout dayGrid;
    /**
     * Kept on day 1, so DAY_OF_WEEK gives the weekday the month starts on and adding months never
     * clamps against a shorter month.
     */
    private final Calendar shownMonth = Calendar.getInstance();
    /**
     * Null means no day is drawn as selected.
     */
    private CalendarDay selectedDate;
    private int selectionColor = Color.parseColor("#03a9f4");

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView previous = headerText(context, "<");
        titleView = headerText(context, "");
        TextView next = headerText(context, ">");
        // Weights of 1, 3 and 1 give the title three fifths of the header width.
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        previous.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        dayGrid = new GridLayout(context);
        dayGrid.setColumnCount(7);
        addView(dayGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    private static TextView headerText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels with the screen density, for example 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private void moveMonth(int months) {
        shownMonth.add(Calendar.MONTH, months);
        showMonth();
    }

    private void showMonth() {
        titleView.setText(shownMonth.get(Calendar.YEAR) + "年" + (shownMonth.get(Calendar.MONTH) + 1) + "月");
        // Removes the previous cells and their click listeners before the new month is added.
        dayGrid.removeAllViews();
        for (String weekDay : WEEK_DAYS) {
            addCell(weekDay, null);
        }
        // Leading empty cells: a month that starts on Wednesday (DAY_OF_WEEK 4, SUNDAY 1) gets
        // three blanks, so day 1 lands in the Wednesday column.
        int blanks = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            addCell("", null);
        }
        // getActualMaximum gives 28 to 31, including 29 for February in a leap year.
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            addCell(String.valueOf(day), new CalendarDay(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH), day));
        }
    }

    private void addCell(String text, CalendarDay day) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // A column weight of 1 with width 0 shares each row equally among the seven columns; each
        // cell is 40 dp high.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = size;
        // Header and blank cells pass null, so they get no circle and no click listener.
        if (day != null) {
            // equals returns false when selectedDate is null, so no cell is circled until a day is
            // chosen.
            if (day.equals(selectedDate)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selectionColor);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            }
            // Each tap redraws the whole month, which removes the circle from the previously
            // selected cell.
            cell.setOnClickListener(v -> {
                selectedDate = day;
                showMonth();
            });
        }
        dayGrid.addView(cell, params);
    }

    public void setSelectionColor(int color) {
        this.selectionColor = color;
        showMonth();
    }

    /**
     * Shows the month that holds date.
     */
    public void setCurrentDate(Date date) {
        // Only the shown month changes. The selected day is kept and is circled only while its
        // month is shown.
        shownMonth.setTime(date);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    public void setSelectedDate(Date date) {
        // This does not bring the selected day into view; call setCurrentDate to show its month.
        selectedDate = date == null ? null : CalendarDay.from(date);
        showMonth();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }
}
