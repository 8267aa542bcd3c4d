/*
 * Draws four colored dots in a cross around the view's center and spins them by rotating the
 * canvas. start builds a ValueAnimator that moves degrees from 0 to 360 every 1200 ms and
 * invalidates on each frame. stop cancels that animator, and detaching from the window calls stop.
 */
package com.ixretor.libbase.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画: 四个彩色圆点绕中心旋转, start()开始, stop()停止
 */
public class SlackLoadingView extends View {

    /**
     * One color per dot, in drawing order.
     */
    private static final int[] COLORS = {
            Color.parseColor("#36C5F0"), Color.parseColor("#2EB67D"),
            Color.parseColor("#ECB22E"), Color.parseColor("#E01E5A")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * The current rotation, written by the animator and read by onDraw; 0 draws the resting pose.
     */
    private float degrees;

    public SlackLoadingView(Context context) {
        super(context);
    }

    public SlackLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Cancels any running animator first, so calling start twice does not leave two animators
        // invalidating the view.
        stop();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // An infinite repeat with a linear interpolator gives a steady spin; 0 and 360 look the
        // same, so the wrap shows no jump.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            degrees = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this call the infinite animator would keep running and referencing the view
        // after the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // Sizes come from the shorter side: in a 200×100 view the dots have radius 10 and sit 25
        // px from the center.
        float radius = size / 10f;
        float distance = size / 4f;
        canvas.save();
        // Rotating the canvas turns all dots at once; save and restore keep the rotation from
        // affecting later drawing.
        canvas.rotate(degrees, cx, cy);
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            // Quarter turns: dot i sits at 0°, 90°, 180° or 270° before the rotation is applied.
            double angle = Math.PI / 2 * i;
            canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                    cy + (float) (distance * Math.sin(angle)), radius, paint);
        }
        canvas.restore();
    }
}
