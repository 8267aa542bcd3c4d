package com.ixretor.shop.ui.salesman.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 功能模块说明:购物车的加号按钮
 * A tap plays a short press animation, then tells SalesManAddWidget through AnimListener.onStop.
 * setState marks whether the row already holds a count; reset puts the button back at rest.
 */
public class SalesManAddButton extends TextView {

    public interface AnimListener {
        void onStop();
    }

    private AnimListener animListener;

    public SalesManAddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        if (animListener != null) {
                            animListener.onStop();
                        }
                    }
                }).start();
            }
        });
    }

    public void setAnimListner(AnimListener animListener) {
        this.animListener = animListener;
    }

    public void setState(boolean hasCount) {
        setSelected(hasCount);
    }

    public void reset() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
