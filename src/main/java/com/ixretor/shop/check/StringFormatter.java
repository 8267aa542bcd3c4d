/*
 * Static text helpers for URLs, numeric display strings, mobile-number checks and TextView icons.
 */
package com.ixretor.shop.check;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixretor.libbase.utils.StringUtils;

import java.text.DecimalFormat;

public class StringFormatter {
    public static String stripQueryString(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            // split takes a regex, so the question mark is escaped. For example, "a/b?x=1" gives
            // "a/b".
            String[] parts = url.split("\\?");
            return parts[0];
        }
        return url;
    }

    public static String formatDecimal(String value) {
        String str="0";
        if(TextUtils.isEmpty(value)||"null".equals(value)){
            return str;
        }
        // The "#.##" pattern rounds to at most two decimals and drops trailing zeros, so "3.50"
        // gives "3.5". Unparsable text leaves the "0" default.
        DecimalFormat df = new DecimalFormat("#.##");
        try {
            str=df.format(Double.valueOf(value));
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }


    public static String formatPrice(String value) {
        String str="0.00";
        if(TextUtils.isEmpty(value)){
            return str;
        }
        // The "0.00" pattern always shows two decimals, so "3.5" gives "3.50". The text "null" is
        // not special-cased here: it fails parsing and "0.00" is returned.
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            str=df.format(Double.valueOf(value));
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    public static boolean isValidPhone(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9.
        String regex = "^1[3456789]\\d{9}$";
        return str.matches(regex);
    }

    public static void setTopDrawable(Context ctx,TextView tv,int iconResourceId){
        Drawable img_off = ctx.getResources().getDrawable(iconResourceId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        tv.setCompoundDrawables(null, img_off, null, null); // 设置顶部图标
    }

}
