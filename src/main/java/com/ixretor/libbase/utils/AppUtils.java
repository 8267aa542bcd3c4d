/*
 * Holds the application context in a static field; getContext returns null until init has been
 * called.
 */
package com.ixretor.libbase.utils;

import android.content.Context;

/**
 * 保存Application的Context, 在Application.onCreate中init
 */
public class AppUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
