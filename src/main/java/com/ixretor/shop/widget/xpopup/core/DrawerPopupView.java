/*
 * Places the content at the end edge, at full height and its own width. END is the right edge in
 * left-to-right layouts and the left edge in right-to-left ones.
 */
package com.ixretor.shop.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 从右侧滑出的抽屉弹窗，占满屏幕高度
 */
public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout content) {
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }
}
