package com.ixretor.shop.widget.datepicker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the dates picked in CalendarDialog; style 0 is "yyyy-MM-dd".
 */
public class DateFormatter {
    private static final String[] PATTERNS = {"yyyy-MM-dd"};

    public static String format(Date date, int style) {
        return new SimpleDateFormat(PATTERNS[style], Locale.CHINA).format(date);
    }
}
