/*
 * Ignored clicks do not reset the timer; lastClickTime starts at 0, so the first click always
 * passes. For example, clicks at 0, 300 and 600 ms: the one at 300 is ignored and the one at 600
 * passes.
 */
package com.ixretor.libbase.utils.common;

import android.view.View;

/**
 * 防重复点击: 两次点击间隔小于500ms时忽略后一次
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSafeClick();
        }
    }

    protected abstract void onSafeClick();
}
