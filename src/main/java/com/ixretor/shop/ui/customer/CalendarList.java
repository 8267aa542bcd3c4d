/*
 * Builds a scrollable date-range picker: init fills one flat list of header, blank and day items
 * and shows it in a seven-column grid. Taps on enabled days go from the adapter's click listeners
 * to onDayClick, which moves startItem and endItem, rewrites the state of every dated item and
 * rebinds the list. That item list is the state shared by the adapter, the span lookup and
 * onDayClick. Nothing is shown until init is called after construction.
 */
package com.ixretor.shop.ui.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date-range calendar: the last MONTHS months up to today, one header row per month (type 2, pinned
 * by StickyHeaderDecoration) followed by its days in a seven-column grid. The first tap picks the
 * start day and reports (start, ""); the second tap, on or after the start, picks the end day and
 * reports (start, end). Dates are "yyyy-MM-dd"; days after today cannot be picked.
 */
public class CalendarList extends FrameLayout {
    /**
     * Number of months built, ending with the current one.
     */
    static final int MONTHS = 6;
    static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    RecyclerView recyclerView;
    CalendarAdapter adapter;
    OnDateSelectedListener onDateSelected;
    /**
     * Null before the first tap; endItem stays null while only a start is picked.
     */
    CalendarItem startItem;
    CalendarItem endItem;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        adapter = new CalendarAdapter();
        adapter.items = buildItems();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        // Headers take all seven columns, so each header starts a new row even after a part-filled
        // last row, and each month's cells begin at column one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.items.get(position).getType() == CalendarItem.TYPE_WEEKLY ? 7 : 1;
            }
        });
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyHeaderDecoration());
        removeAllViews();
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Opens on the current month, the last one in the list.
        recyclerView.scrollToPosition(adapter.items.size() - 1);
    }

    public void setOnDateSelected(OnDateSelectedListener onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private List<CalendarItem> buildItems() {
        List<CalendarItem> items = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back MONTHS - 1 months from the first of this month. Example: today in month 3
        // with MONTHS 6 gives months 10, 11 and 12 of the previous year, then 1, 2 and 3.
        month.add(Calendar.MONTH, 1 - MONTHS);
        for (int m = 0; m < MONTHS; m++) {
            String label = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
            CalendarItem header = new CalendarItem();
            header.setType(CalendarItem.TYPE_WEEKLY);
            header.setLabel(label);
            header.setExtra(label);
            items.add(header);
            // Blank cells up to the first weekday, Sunday first.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month starting on
                // Wednesday (4) gets three blanks. Blanks have no date, so they get no click
                // listener and onDayClick leaves their state alone.
                CalendarItem blank = new CalendarItem();
                blank.setLabel("");
                blank.setExtra(label);
                items.add(blank);
            }
            // month keeps today's clock time, and so does each day; today's own cell then equals
            // today instead of falling after it and stays enabled, while tomorrow is disabled.
            Calendar day = (Calendar) month.clone();
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                CalendarItem item = new CalendarItem();
                item.setDate(day.getTime());
                item.setLabel(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                item.setExtra(label);
                item.setState(day.after(today) ? CalendarItem.STATE_DISABLED : CalendarItem.STATE_NORMAL);
                items.add(item);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            month.add(Calendar.MONTH, 1);
        }
        return items;
    }

    void onDayClick(CalendarItem item) {
        // Starts a new range when nothing is picked, when a range is already complete, or when the
        // tap is before the start. Example: start on the 10th, tap the 5th and it becomes the
        // start; tap the 12th and it becomes the end; a tap on the 20th then starts a new range.
        // Tapping the start again makes a one-day range.
        if (startItem == null || endItem != null || item.getDate().before(startItem.getDate())) {
            startItem = item;
            endItem = null;
        } else {
            endItem = item;
        }
        // Days from start to end are selected; a start without an end selects just that day.
        Date end = endItem != null ? endItem.getDate() : startItem.getDate();
        for (CalendarItem i : adapter.items) {
            // Disabled days keep their state, and every other dated day is reset, which clears an
            // earlier range. Dates are compared directly, so a range can cross months.
            if (i.getDate() != null && i.getState() != CalendarItem.STATE_DISABLED) {
                boolean inRange = !i.getDate().before(startItem.getDate()) && !i.getDate().after(end);
                i.setState(inRange ? CalendarItem.STATE_SELECTED : CalendarItem.STATE_NORMAL);
            }
        }
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            // The end date is reported as "" until the second pick.
            onDateSelected.onDateSelected(FORMAT.format(startItem.getDate()), endItem != null ? FORMAT.format(endItem.getDate()) : "");
        }
    }

    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CalendarItem> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            // Converts 50dp to pixels and rounds: density 2.0 gives 100.5, which the cast makes
            // 100.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density + 0.5f)));
            view.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CalendarItem item = items.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(item.getLabel());
            boolean selected = item.getState() == CalendarItem.STATE_SELECTED;
            view.setBackgroundColor(selected ? Color.parseColor("#ff6600") : Color.WHITE);
            view.setTextColor(selected ? Color.WHITE : item.getState() == CalendarItem.STATE_DISABLED ? Color.LTGRAY : Color.DKGRAY);
            // Set to null for blanks and disabled days, because a recycled view would otherwise
            // keep the listener of the item it showed before.
            view.setOnClickListener(item.getDate() == null || item.getState() == CalendarItem.STATE_DISABLED ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String startDate, String endDate);
    }
}
