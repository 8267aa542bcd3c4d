/*
 * Declares one no-argument callback, onConfirm, for callers to implement.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 确认事件监听器
 */
public interface OnConfirmListener {
     void onConfirm();
}
