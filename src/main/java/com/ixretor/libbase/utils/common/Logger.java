/*
 * Writes debug messages under one fixed tag; String.valueOf turns a null message into the text
 * "null".
 */
package com.ixretor.libbase.utils.common;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
