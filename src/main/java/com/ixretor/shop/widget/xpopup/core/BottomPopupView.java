/*
 * Places the popup content along the bottom edge, at full width and its own height. Showing, the
 * shade and closing come from BasePopupView.
 */
package com.ixretor.shop.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 从底部弹出的弹窗，占满屏幕宽度
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
