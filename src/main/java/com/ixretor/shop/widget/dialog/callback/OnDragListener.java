/*
 * Declares onDragStart plus onDrag, taking int x, float y, float progress.
 */
package com.ixretor.shop.widget.dialog.callback;

/**
 * Description: 拖拽事件监听
 */
public interface OnDragListener {

     void onDragStart();

     void onDrag(int x, float y, float progress);
}
