/*
 * Declares one no-argument callback, onShow, for callers to implement.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * 当弹框显示在屏幕上的时候回调
 */
public interface OnShowListener {
     void onShow();
}
