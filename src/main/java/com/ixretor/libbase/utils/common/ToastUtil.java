/*
 * Shows toasts through the application context from AppUtils, so no activity is needed; a null
 * message, or AppUtils not yet initialised, shows nothing.
 */
package com.ixretor.libbase.utils.common;

import android.widget.Toast;

import com.ixretor.libbase.utils.AppUtils;

/**
 * Toast, type: 1 成功, 2 失败, 4 警告 (失败与警告显示较长时间)
 */
public class ToastUtil {

    public static final int TYPE_SUCCESS = 1;

    public static void show(String msg) {
        show(msg, TYPE_SUCCESS);
    }

    public static void show(String msg, int type) {
        if (msg == null || AppUtils.getContext() == null) {
            return;
        }
        // Only TYPE_SUCCESS is shown briefly; 2, 4 or any other value uses LENGTH_LONG.
        Toast.makeText(AppUtils.getContext(), msg,
                type == TYPE_SUCCESS ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
