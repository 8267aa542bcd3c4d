/*
 * Declares onItemClick, receiving an int index and a String content.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 列表项点击事件监听器
 */
public interface OnItemClickListener {
    void onItemClick(int index, String content);
}
