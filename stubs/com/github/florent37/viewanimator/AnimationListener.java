/*
 * Stand-in for florent37 ViewAnimator's AnimationListener (com.github.florent37.viewanimator),
 * which no registry serves: the callbacks of an animation run.
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
