/*
 * Stand-in for florent37 ViewAnimator's AnimationBuilder (com.github.florent37.viewanimator),
 * which no registry serves: collects property animations of some views for one ViewAnimator run.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animatorList = new ArrayList<>();

    public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /**
     * Each call adds one ObjectAnimator per view, all started together by ViewAnimator. The
     * library's builder also offers other properties such as scale and translationY, which this
     * stub lacks.
     */
    private AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator(interpolator);
        return this;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.onStop(stopListener);
        return this;
    }

    public ViewAnimator start() {
        viewAnimator.start();
        return viewAnimator;
    }

    List<Animator> createAnimators() {
        return animatorList;
    }
}
