/*
 * Bottom-bar item view that pairs a title TextView with a Lottie icon. setActive(true) plays the
 * icon at 2.4x speed and attaches a listener. Once the animation passes 30 percent, that listener
 * recolors the title with the NavItem's color. setActive(false) rewinds and stops the icon and
 * restores a fixed title color.
 */
package com.ixretor.shop.widget.bottombar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixretor.shop.R;

import com.airbnb.lottie.LottieAnimationView;

public class NavItemLayout extends FrameLayout {

    private TextView titleView;

    private LottieAnimationView iconView;

    /**
     * Created on the first activation and reused afterwards, so it keeps the NavItem from that
     * first call.
     */
    private ColorUpdateListener colorListener;

    public NavItemLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * All three constructors call this, so titleView and iconView are set before setActive can
     * run.
     */
    protected void initView() {
        inflate(getContext(), 2131427573, this);
        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
    }

    public void setActive(boolean active, NavItem item) {
        if (active) {
            iconView.playAnimation();
            if (colorListener == null) {
                colorListener = new ColorUpdateListener(item);
            }
            iconView.addAnimatorUpdateListener(colorListener);
            iconView.setSpeed(2.4f);
        } else {
            iconView.setProgress(0f);
            iconView.cancelAnimation();
            titleView.setTextColor(getResources().getColor(2131034695));
        }
    }

    public NavItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private NavItem item;

        ColorUpdateListener(NavItem item) {
            this.item = item;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Holds back the recolor until 30 percent of the animation; before that the title
            // keeps its previous color.
            if (animation.getAnimatedFraction() >= 0.3f) {
                titleView.setTextColor(getResources().getColor(item.getColorRes()));
            }
        }
    }

}
