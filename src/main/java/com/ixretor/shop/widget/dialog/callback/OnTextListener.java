/*
 * Declares onText, receiving a single String, for callers to implement.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 公共单字符串参数回调监听
 */
public interface OnTextListener {
     void onText(String text);
}
