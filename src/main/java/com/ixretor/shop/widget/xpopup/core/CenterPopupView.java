/*
 * Centres the content at its own size and passes getMaxWidth to PopupUtils.applyMaxSize as the
 * width limit, with 0 for the height.
 */
package com.ixretor.shop.widget.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ixretor.shop.widget.popup.util.PopupUtils;

/**
 * 中间弹出的弹窗，宽度不超过getMaxWidth()
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    /**
     * 0 means no limit; by default 80% of the screen width.
     */
    protected int getMaxWidth() {
        // On a screen 1080 px wide this gives 864; the cast drops any fraction.
        return (int) (PopupUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    protected void placeContent(FrameLayout content) {
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        PopupUtils.applyMaxSize(content, getMaxWidth(), 0);
    }
}
