package com.ixretor.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that grows out of the thumbnail it was opened from (setOriginalInfo, in screen pixels)
 * and shrinks back into it; OnTransformListener hears 1 when the zoom-in ends and 2 when the
 * zoom-out ends.
 */
public class SmoothImageView extends AppCompatImageView {
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long DURATION = 300;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    private OnTransformListener transformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(OnTransformListener listener) {
        this.transformListener = listener;
    }

    /**
     * Scale x, scale y, translation x and y that lay the view over the thumbnail; with no
     * thumbnail size the view shrinks to its centre.
     */
    private float[] originalTransform() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0);
        setPivotY(0);
        return new float[]{
                getWidth() == 0 ? 0 : originalWidth / (float) getWidth(),
                getHeight() == 0 ? 0 : originalHeight / (float) getHeight(),
                originalWidth == 0 ? getWidth() / 2f : originalLocationX - location[0],
                originalHeight == 0 ? getHeight() / 2f : originalLocationY - location[1]};
    }

    public void transformIn() {
        post(() -> {
            float[] original = originalTransform();
            setScaleX(original[0]);
            setScaleY(original[1]);
            setTranslationX(original[2]);
            setTranslationY(original[3]);
            animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(DURATION)
                    .withEndAction(() -> notifyTransform(STATE_TRANSFORM_IN)).start();
        });
    }

    public void transformOut() {
        float[] original = originalTransform();
        animate().scaleX(original[0]).scaleY(original[1]).translationX(original[2]).translationY(original[3])
                .setDuration(DURATION).withEndAction(() -> notifyTransform(STATE_TRANSFORM_OUT)).start();
    }

    private void notifyTransform(int mode) {
        if (transformListener != null) {
            transformListener.onTransform(mode);
        }
    }

    public interface OnTransformListener {
        void onTransform(int mode);
    }
}
