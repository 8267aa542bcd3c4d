/*
 * Lets the sticky decoration ask whether a row is a header and which view type builds it.
 */
package com.ixretor.libbase.widget.sticky;

import android.view.View;

public interface StickyHeaderCallback {

    boolean isSticky(View view);
    int getViewType();

}
