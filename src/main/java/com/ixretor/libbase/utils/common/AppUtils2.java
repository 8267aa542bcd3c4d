/*
 * Reads facts about the running app from platform services. Package info supplies the version code
 * and name, the running-process list supplies the main-process check, and the active network
 * supplies connectivity; each call queries again. A lookup that fails falls back to 0, an empty
 * string, true or false rather than throwing.
 */
package com.ixretor.libbase.utils.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.math.BigDecimal;

/**
 * 应用信息: 版本号, 版本名, 包名, 进程, 网络
 */
public class AppUtils2 {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // The flags value 0 requests only the basic package info; a missing package yields
            // null, which the version getters turn into defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getPackageId(Context context) {
        return context.getPackageName();
    }

    /** 当前进程是否为主进程(进程名等于包名) */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no process information, the current process is treated as the main one.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // A process that runs under a name other than the package name, such as a
                // separately declared process, gets false here.
                return context.getPackageName().equals(info.processName);
            }
        }
        // Also returns true when the current pid is not found in the list.
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // This tests for an active, connected network only; it does not check that the internet
        // can be reached.
        return info != null && info.isConnected();
    }

    /** 去掉数字末尾多余的0, 如"2.0" -> "2", "1.50" -> "1.5" */
    public static String formatNumber(String number) {
        try {
            // For example, "100" stays "100" because toPlainString avoids "1E+2"; text that is not
            // a number comes back unchanged.
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
