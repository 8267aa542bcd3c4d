/*
 * Declares onItemSelect, receiving an int index and a String text.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 列表项选择事件监听器
 */
public interface OnItemSelectListener {
     void onItemSelect(int index, String text);
}
