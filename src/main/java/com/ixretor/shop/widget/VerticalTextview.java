/*
 * A main-thread Handler reposts scrollTask every textStillTime once startAutoScroll is called.
 * Each run moves currentIndex through textList, wrapping at the end, and sets that text so the
 * switcher plays its slide-up pair. setTextList jumps back to the first item without animation,
 * and a click reports currentIndex. The task reschedules itself, so only stopAutoScroll ends the
 * loop.
 */
package com.ixretor.shop.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 垂直滚动的公告：每条停留textStillTime，再用animTime从下往上滚到下一条
 */
public class VerticalTextview extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * Stays -1 only while the list is empty. The click handler reports indices that lie inside the
     * list and ignores any other.
     */
    private int currentIndex = -1;
    /**
     * Text size is in sp and padding in pixels. The factory reads these when it makes each child,
     * so later changes reach existing children only through setTextStyle.
     */
    private float textSize = 14;
    private int padding = 5;
    private int textColor = 0xff000000;
    private long textStillTime = 3000;
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    /**
     * Reposts itself after each step, so the loop runs until stopAutoScroll removes it. The first
     * step waits textStillTime after startAutoScroll.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's two children at once, using the field defaults as they
        // are at this point.
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setMaxLines(1);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return view;
        });
        // Default slide of 300 ms. A later setAnimTime replaces both animations.
        setAnimTime(300);
        setOnClickListener(v -> {
            if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                itemClickListener.onItemClick(currentIndex);
            }
        });
    }

    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // The children are the TextViews made by the factory, so the cast holds.
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        // The incoming text starts one full own height below and rises into place. The outgoing
        // one moves from place to one height above, which makes the scroll go upward.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the first text at once; the scrolling goes on from there.
     */
    public void setTextList(ArrayList<String> titles) {
        // The given list is kept, not copied, so changing it from outside changes what scrolls.
        // null becomes an empty list.
        textList = titles == null ? new ArrayList<>() : titles;
        currentIndex = -1;
        if (!textList.isEmpty()) {
            currentIndex = 0;
            // setCurrentText shows the text without the in and out animations.
            setCurrentText(textList.get(0));
        }
    }

    // not an override of showNext(): TextSwitcher.setText calls showNext() itself
    private void scrollToNext() {
        // With zero or one text there is nothing to scroll to, but the task keeps rescheduling
        // while scrolling is on.
        if (textList.size() < 2) {
            return;
        }
        // Wraps after the last text: with 3 texts, index 2 goes to (2 + 1) % 3 = 0.
        currentIndex = (currentIndex + 1) % textList.size();
        setText(textList.get(currentIndex));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void startAutoScroll() {
        // A second start would post scrollTask again and start a second chain, doubling the pace,
        // so it is ignored while running.
        if (scrolling) {
            return;
        }
        scrolling = true;
        handler.postDelayed(scrollTask, textStillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        // Dropping the pending run also ends the self-reposting chain; clearing scrolling lets
        // startAutoScroll begin a new one.
        handler.removeCallbacks(scrollTask);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
