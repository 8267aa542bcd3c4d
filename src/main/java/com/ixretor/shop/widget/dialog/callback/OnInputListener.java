/*
 * Callback with one String; AddWidget parses it with Integer.valueOf as a quantity.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 公共输入事件监听器
 */
public interface OnInputListener {
     void onInput(String text);
}
