/*
 * Quantity stepper whose shared state is count, shown in countText beside an add button and a
 * minus button. The end of the add button's animation raises count, the minus button lowers it,
 * and tapping the count opens a ConfirmDialog. Each path writes countText, and its TextWatcher
 * re-parses the text, clamps it against countPace, stores count and reports it to inputListener.
 * The minus button and count slide out of or into the add button as count leaves or reaches zero.
 */
package com.ixretor.shop.widget.cart;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.ui.salesman.cart.SalesManAddButton;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;

public class AddWidget extends FrameLayout {

    /**
     * The TextWatcher leaves it at 0 or at least countPace; bind stores its argument directly.
     */
    private long count;
    /**
     * Adding from below jumps straight to this value, and later adds step by 1. bind raises values
     * under 1 to 1, while setCountPace stores any value.
     */
    private int countPace = 1;

    private SalesManAddButton addButton;
    private View minusButton;// 数值减少按钮
    private TextView countText;// 数值显示文本框

    private OnCountChangeListener listener;
    private OnValueInputListener inputListener;

    /**
     * From the layout attributes; lets the minus button start the hide animation when count goes
     * from 1 to 0.
     */
    private boolean allowZero;
    /**
     * From the layout attributes; resets the add button once the hide animation stops.
     */
    private boolean autoHide;

    /**
     * Inflates nothing, so the child view fields stay null; only the two-argument constructor
     * wires the widget.
     */
    public AddWidget(Context context) {
        super(context);
    }

    public int getCountPace() {
        return countPace;
    }

    public void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Compares the text with its parsed value printed back, so "007" gives true because 7 prints
     * as "7". Text that Integer.parseInt cannot read throws NumberFormatException.
     */
    public boolean isNotInteger(String num) {
        return !num.equals(Integer.parseInt(num) + "");
    }

    /**
     * inputListener is cleared so the setText below, which runs the TextWatcher, does not report
     * the bound count back; it is restored at the end. A count of 0 hides the minus button and
     * text by alpha and leaves the text as it was.
     */
    public void bind(OnValueInputListener listener, long count, int pace) {
        this.inputListener = null;
        this.count = count;
        this.countPace = pace < 1 ? 1 : pace;
        if (this.count == 0) {
            minusButton.setAlpha(0f);
            countText.setAlpha(0f);
        } else {
            minusButton.setAlpha(1f);
            countText.setAlpha(1f);
            countText.setText(this.count + "");
            this.count = count;
        }
        this.inputListener = listener;
    }

    /**
     * Slides both views from the add button's left edge to their own places with a full turn over
     * 300 ms.
     */
    public void animateIn() {
        ViewAnimator.animate(minusButton)
                .translationX(addButton.getLeft() - minusButton.getLeft(), 0)
                .rotation(360)
                .alpha(0, 0)
                .duration(300)
                .interpolator(new DecelerateInterpolator())
                .andAnimate(countText)
                .translationX(addButton.getLeft() - countText.getLeft(), 0)
                .rotation(360)
                .alpha(0, 0)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Reverse of animateIn: moves both views onto the add button's left edge with a backward turn,
     * then hides the keyboard for countText.
     */
    public void animateOut() {
        ViewAnimator.animate(minusButton)
                .translationX(0, addButton.getLeft() - minusButton.getLeft())
                .rotation(-360)
                .alpha(255, 0)
                .duration(300)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(countText)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        if (autoHide) {
                            addButton.reset();
                        }
                    }
                })
                .translationX(0, addButton.getLeft() - countText.getLeft())
                .rotation(-360)
                .alpha(255, 0)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .start();
        hideKeyboard(countText.getContext(), countText);
    }

    public void setCountPace(int countPace) {
        this.countPace = countPace;
    }

    public void setState(long count) {
        addButton.setState(count > 0);
    }

    public interface OnCountChangeListener {
        void onIncrease(View view, long count);

        void onDecrease(long count);
    }

    public interface OnValueInputListener {
        void onValueInput(long value);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, 2131427738, this);
        addButton = findViewById(R.id.add_widget_addbutton);

        // getIndex returns a position within R.styleable.SalesManAddWidget, so case 0 sets
        // autoHide and case 1 sets allowZero, both defaulting to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SalesManAddWidget);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    autoHide = a.getBoolean(attr, false);
                    break;
                case 1:
                    allowZero = a.getBoolean(attr, false);
                    break;
            }
        }
        a.recycle();

        minusButton = findViewById(R.id.add_widget_minusbutton);
        countText = findViewById(R.id.add_widget_count);
        LinearLayout CountLayout = findViewById(R.id.add_widget_count_layout);

        addButton.setAnimListner(new SalesManAddButton.AnimListener() {

            @Override
            public void onStop() {
                // At 0 the minus button and count are hidden, so they first slide and spin out
                // from the add button.
                if (count == 0) {
                    ViewAnimator.animate(minusButton)
                            .translationX(addButton.getLeft() - minusButton.getLeft(), 0)
                            .rotation(360)
                            .alpha(0, 255)
                            .duration(300)
                            .interpolator(new DecelerateInterpolator())
                            .andAnimate(countText)
                            .translationX(addButton.getLeft() - countText.getLeft(), 0)
                            .rotation(360)
                            .alpha(0, 255)
                            .interpolator(new DecelerateInterpolator())
                            .duration(300).start();
                }

                // With countPace 5: 0 becomes 5, then 6, then 7.
                if (count < countPace) {
                    count = countPace;
                } else {
                    count++;
                }
                // The TextWatcher runs inside this call, so inputListener gets the new count
                // before listener.onIncrease.
                countText.setText(count + "");
                if (listener != null) {
                    listener.onIncrease(addButton, count);
                }
            }
        });

        minusButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (minusButton.getAlpha() > 0) {
                    if (count == 0) {
                        animateOut();
                        return;
                    }
                    // Starts the hide animation yet falls through, so count still drops to 0
                    // below.
                    if (count == 1 && allowZero) {
                        animateOut();
                    }
                    // With countPace 5: 7 becomes 6, then 5, and 5 drops straight to 0.
                    if (count > countPace) {
                        count--;
                    } else {
                        count = 0;
                    }
                    // Through the TextWatcher, a 0 here also runs animateOut and reports 0 to
                    // inputListener.
                    countText.setText(count + "");
                    if (listener != null) {
                        listener.onDecrease(count);
                    }
                }
            }
        });

        countText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (minusButton.getAlpha() > 0) {
                    ConfirmDialog dialog = ConfirmDialog.create(context);
                    dialog.setOnInputListener(new OnInputListener() {
                        @Override
                        public void onInput(String text) {
                            Integer value = Integer.valueOf(text);
                            // Integer.valueOf above throws on unreadable text. The clamped value
                            // only feeds the check below; countText gets the raw text, and the
                            // TextWatcher applies its own rules.
                            value = value < countPace ? countPace : value;
                            countText.setText(text);
                            if (value < 1) {
                                animateIn();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        countText.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框内容改变的时候会执行该方法
             *
             */
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = s.toString();

                if (!TextUtils.isEmpty(countStr)) {
                    int value = Integer.parseInt(countStr);
                    // A non-canonical number is rewritten and the method returns, and the rewrite
                    // re-enters here. With countPace 1, "05" becomes "5"; with countPace 6 it
                    // becomes "0".
                    if (isNotInteger(countStr)) {
                        value = value < countPace ? 0 : value;
                        countText.setText(value + "");
                        return;
                    }

                    // Negative input is replaced with "0", which re-enters and takes the zero
                    // branch.
                    if (value < 0) {
                        count = 0;
                        countText.setText("0");
                        return;
                    } else if (value == 0) {
                        // Falls through after starting the hide, so 0 is still stored and
                        // reported.
                        animateOut();
                    }

                    // With countPace 6, "4" stores and reports 0, while "8" stores and reports 8.
                    value = value < countPace ? 0 : value;
                    count = value;
                    if (inputListener != null) {
                        inputListener.onValueInput(count);
                    }
                } else {
                    // Empty text becomes "0", which re-enters and reports 0 before count is set
                    // here.
                    countText.setText("0");
                    count = 0;
                }
            }
        });
    }

}
