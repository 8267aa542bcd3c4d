/*
 * Builder collects the context, title, initial date, selection color, button background,
 * cancelable flag and listener, and build() passes it to CalendarDialog. show() creates and shows
 * an AlertDialog, then replaces its window content with the calendar layout and wires the confirm
 * button. On confirm, the listener gets onNoDateSelected when nothing is picked. Otherwise it gets
 * the formatted date string plus the Date, and only that case dismisses the dialog. The Builder's
 * values are read at show() time, not at build() time.
 */
package com.ixretor.shop.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.datepicker.util.DateFormatter;
import com.ixretor.shop.widget.mdpicker.calendarview.CalendarDay;
import com.ixretor.shop.widget.mdpicker.calendarview.MaterialCalendarView;

import java.util.Date;

public class CalendarDialog {
    private MaterialCalendarView calendarView = null;
    private Button confirmButton = null;
    private TextView titleView = null;
    private Builder builder = null;
    private AlertDialog dialog = null;

    CalendarDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        dialog = new AlertDialog.Builder(builder.context).create();
        dialog.setCancelable(builder.cancelable);
        dialog.show();
        Window window = dialog.getWindow();
        // With no window the dialog stays shown but empty, because the layout and listener are
        // never installed.
        if (window == null) {
            return;
        }
        // The layout is set only after show(), so the views looked up below come from
        // view_calendar_dialog.
        window.setContentView(R.layout.view_calendar_dialog);
        calendarView = window.findViewById(R.id.calendar_month);
        confirmButton = window.findViewById(R.id.btn_confirm);
        titleView = window.findViewById(R.id.tv_title);
        titleView.setText(builder.title);
        if (builder.selectedDate == null) {
            // A null date becomes the current time and is written back into the builder, so a
            // later show() reuses it.
            builder.selectedDate = new Date();
        }
        calendarView.setSelectedDate(builder.selectedDate);
        // Setting the current date as well makes the calendar open on the month of the selection.
        calendarView.setCurrentDate(builder.selectedDate);
        calendarView.setSelectionColor(builder.selectionColor);
        confirmButton.setBackgroundResource(builder.buttonBackground);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing and the dialog stays open.
                if (builder.listener == null) {
                    return;
                }
                CalendarDay calendarDay = calendarView.getSelectedDate();
                if (calendarDay == null) {
                    builder.listener.onNoDateSelected();
                    return;
                }
                // The string comes from DateFormatter with style argument 0, and the raw Date is
                // passed alongside it.
                builder.listener.onDateSelected(DateFormatter.format(calendarDay.getDate(), 0), calendarDay.getDate());
                dialog.dismiss();
            }
        });
    }

    public static class Builder {
        /**
         * Defaults to false, so the back key cannot cancel and confirming a date is the only way
         * this code closes the dialog.
         */
        private boolean cancelable = false;
        private Date selectedDate = null;
        private String title = "";
        private Context context = null;
        private int selectionColor = Color.parseColor("#03a9f4");
        private int buttonBackground = R.drawable.item_bg_selector;
        private DateSelectListener listener = null;

        public Builder(Context context) {
            this.context = context;
        }

        public CalendarDialog build() {
            return new CalendarDialog(this);
        }

        public Builder setListener(DateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDate(Date date) {
            this.selectedDate = date;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSelectionColor(int selectionColor) {
            this.selectionColor = selectionColor;
            return this;
        }

        public Builder setButtonBackground(int buttonBackground) {
            this.buttonBackground = buttonBackground;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Receives the confirm result; onNoDateSelected leaves the dialog open so the user can still
     * pick a date.
     */
    public interface DateSelectListener {
        void onDateSelected(String dateChar, Date date);

        void onNoDateSelected();
    }
}
