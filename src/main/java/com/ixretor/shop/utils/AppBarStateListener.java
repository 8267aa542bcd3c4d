/*
 * Classifies each AppBarLayout offset and calls onStateChanged only when the new state differs
 * from the stored one. For example, with a total scroll range of 200, an offset of 0 gives
 * EXPANDED, -120 gives IDLE, and -200 or lower gives COLLAPSED.
 */
package com.ixretor.shop.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns app bar offsets into expanded, collapsed or idle states and reports each change.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset that lands between the ends reports nothing, while a first
     * offset of 0 reports EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,verticalOffset);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED,verticalOffset);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE,verticalOffset);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
