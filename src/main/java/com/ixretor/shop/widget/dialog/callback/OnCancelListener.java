/*
 * Declares one no-argument callback, onCancel, for callers to implement.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 提示框取消事件监听器
 */
public interface OnCancelListener {

     void onCancel();
}
