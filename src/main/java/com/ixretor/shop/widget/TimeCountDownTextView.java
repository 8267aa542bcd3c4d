/*
 * A TextView that runs a 60-second countdown in one-second steps: start() launches the CountDown
 * built during construction. Each tick writes the remaining seconds followed by tickLabel, and
 * onFinish puts back idleLabel and idleColor. Detaching from the window cancels the timer, runs
 * onFinish by hand to restore the idle text, drops the timer and re-enables clicks.
 */
package com.ixretor.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimeCountDownTextView extends TextView {

    private CountDown timer;
    private String idleLabel = "获取验证码";

    private String tickLabel = "重新获取";

    private String idleColor = "#FF9603";

    public TimeCountDownTextView(Context context) {
        this(context, null);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimeCountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The total is 60 * 1000 ms with a 1000 ms interval, so onTick fires about once a second
        // before onFinish.
        timer = new CountDown(60 * 1000, 1000);
        this.setTextColor(Color.parseColor(idleColor));
    }

    /** Starts the 60-second countdown built in init. */
    public void start() {
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            // cancel() alone does not run onFinish, so it is called directly to reset the label
            // and color.
            timer.onFinish();
            timer = null;
            setClickable(true);
            setEnabled(true);
        }
    }

    public class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            TimeCountDownTextView.this.setText(idleLabel);
            TimeCountDownTextView.this.setTextColor(Color.parseColor(idleColor));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms gives "59s " followed by tickLabel.
            TimeCountDownTextView.this.setText(millisUntilFinished / 1000 + "s " + tickLabel);
        }
    }
}
