/*
 * Treats a view as sticky when its tag, unboxed as a boolean, is true, and asks for header holders
 * of view type 11.
 */
package com.ixretor.libbase.widget.sticky;

import android.view.View;

public class DefaultStickyCallback implements StickyHeaderCallback {

    @Override
    public boolean isSticky(View view) {
        boolean isStiky = (boolean)view.getTag();
        return isStiky;
    }

    @Override
    public int getViewType() {
        return 11;
    }


}
