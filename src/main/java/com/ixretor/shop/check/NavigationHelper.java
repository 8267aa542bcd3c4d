/*
 * Static shortcuts that pass straight through to WebAct.start, to open a titled URL, and to
 * StatusBarUtils.init, for status bar setup.
 */
package com.ixretor.shop.check;

import android.app.Activity;
import android.content.Context;

import com.ixretor.libbase.utils.StatusBarUtils;
import com.ixretor.shop.ui.splash.WebAct;

public class NavigationHelper {
    public static void openWebPage(Context context, String url, String title) {
        WebAct.start(context, url, title);
    }


    public static void initStatusBar(Activity activity) {
        StatusBarUtils.init(activity);
    }
}
