/*
 * A center popup that returns 0 from getMaxWidth and otherwise keeps the base center popup's
 * behavior.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;

import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class FullScreenPopupView extends CenterPopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }


}
