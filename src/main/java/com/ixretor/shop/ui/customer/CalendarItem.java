/*
 * Mutable holder for one calendar entry: a date, a display label, a type, a state and a free-form
 * extra string, each read and written through plain getters and setters.
 */
package com.ixretor.shop.ui.customer;

import java.util.Date;

public class CalendarItem {
    public static int TYPE_DAILY = 1, TYPE_WEEKLY = 2;
    public static int STATE_NORMAL = 1, STATE_SELECTED = 2, STATE_DISABLED = 3, STATE_DONE = 4;

    Date date;
    String label;
    /**
     * Starts at 1, the same value as TYPE_DAILY.
     */
    int type = 1;
    /**
     * Starts at STATE_DONE and is public, so callers can write it directly as well as through
     * setState.
     */
    public int state = STATE_DONE;
    String extra;

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
