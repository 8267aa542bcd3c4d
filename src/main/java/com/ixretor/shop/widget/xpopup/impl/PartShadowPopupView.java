/*
 * Places the content at the top of its layer. After the base show, it pushes the whole layer,
 * shade included, down to the bottom of popupInfo.atView.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixretor.shop.widget.xpopup.core.BasePopupView;

/**
 * 局部阴影弹窗：显示在popupInfo.atView下方，阴影只盖住它下面的部分
 */
public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public BasePopupView show() {
        // The base show adds the layer to the activity's content view and gives it the layout
        // params that the offset below changes.
        super.show();
        View atView = popupInfo.atView;
        if (atView != null && getParent() != null) {
            // The layer starts at the bottom edge of the view it hangs from.
            int[] anchor = new int[2];
            int[] parent = new int[2];
            atView.getLocationInWindow(anchor);
            ((View) getParent()).getLocationInWindow(parent);
            LayoutParams params = (LayoutParams) getLayoutParams();
            // Both positions are in window coordinates, so subtracting the parent's top gives the
            // margin inside the parent: an anchor top of 300, height of 120 and parent top of 100
            // give 320. With no atView the layer stays full screen.
            params.topMargin = anchor[1] + atView.getHeight() - parent[1];
            setLayoutParams(params);
        }
        return this;
    }
}
