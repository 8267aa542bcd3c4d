/*
 * Parses and formats dates with SimpleDateFormat in the China locale, creating a new formatter on
 * each call.
 */
package com.ixretor.libbase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与格式化
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /** 按天比较用, 与PATTERN_DATE相同 */
    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_HOUR = "HH";

    /** 解析"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd", 失败返回null */
    public static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Any string longer than the 10-character date pattern is read as a date with time. For
        // example, a 19-character string uses PATTERN_DATE_TIME and a 10-character string uses
        // PATTERN_DATE; parse ignores any text left over after a match.
        String pattern = time.length() > PATTERN_DATE.length() ? PATTERN_DATE_TIME : PATTERN_DATE;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date now() {
        return new Date();
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call avoids sharing one SimpleDateFormat between threads, which that
        // class does not support.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
