/*
 * Applies ImmersionBar to an activity to give a transparent status bar with dark font, the same
 * setup BaseActivity uses by default.
 */
package com.ixretor.libbase.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 状态栏: 透明, 深色字体
 */
public class StatusBarUtils {

    public static void init(Activity activity) {
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }
}
