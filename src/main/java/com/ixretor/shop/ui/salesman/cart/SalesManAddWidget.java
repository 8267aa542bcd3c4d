/*
 * A cart quantity stepper made of an add button, a minus view and a count text. The add button's
 * animation-stop callback raises the count, a minus click lowers it, and a tap on the visible
 * count opens a ConfirmDialog for typed input. Each of these three actions first checks the
 * customer selection held in AppStorage. The count text's TextWatcher normalises every text
 * change, hides the minus view and text when the value is zero, and reports edits through
 * InputListener. Whether the minus view and text are shown is tracked only by their alpha, which
 * the click handlers test.
 */
package com.ixretor.shop.ui.salesman.cart;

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

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.libbase.utils.StringUtils;
import com.ixretor.libbase.utils.common.ToastUtil;
import com.ixretor.shop.R;
import com.ixretor.shop.session.AppStorage;
import com.ixretor.shop.widget.dialog.ConfirmDialog;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;

/**
 * 功能模块说明:购物车的加减
 */

public class SalesManAddWidget extends FrameLayout {

    /**
     * Read from the styleable attribute at index 1; when set, a minus click at count 1 also runs
     * the hide animation.
     */
    private boolean collapseAtOne;
    private TextView countText;
    private View minusView;
    private SalesManAddButton addButton;
    /**
     * Read from the styleable attribute at index 0; when set, the add button is reset after the
     * hide animation stops.
     */
    private boolean collapseOnStop;
    private CountListener changeListener;
    private InputListener inputListener;
    private long count;
    /**
     * Minimum non-zero quantity: the first increase jumps to it, and typed values below it become
     * 0.
     */
    private int countPace = 1;
    public int getCountPace() {
        return countPace;
    }

    public interface CountListener {
        void onCountIncreased(View view, long count);

        void onCountDecreased(long count);
    }

    public interface InputListener {
        void onCountEdited(long count);
    }

    /**
     * Inflates no layout and reads no attributes, so only the attribute-set constructor wires the
     * child views.
     */
    public SalesManAddWidget(Context context) {
        super(context);
    }

    public SalesManAddWidget(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflate(context, R.layout.view_sales_man_add, this);

        addButton = findViewById(R.id.add);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SalesManAddWidget);
        // getIndex returns the attribute's position in the styleable array, so cases 0 and 1 are
        // its first two declared attributes.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    this.collapseOnStop = typedArray.getBoolean(attr, false);
                    break;
                case 1:
                    this.collapseAtOne = typedArray.getBoolean(attr, false);
                    break;
                default:
                    break;
            }
        }
        // TypedArray instances must be recycled once their values have been read.
        typedArray.recycle();

        minusView = findViewById(R.id.minus);
        countText = findViewById(R.id.count);
        LinearLayout mCountL = findViewById(R.id.mCountL);

        // The increase runs when the add button's animation stops, not directly on click.
        addButton.setAnimListner(new SalesManAddButton.AnimListener() {
            @Override
            public void onStop() {
                // If the flag is "0" and both the first-login id and the content are empty, a
                // prompt toast is shown and nothing changes.
                if ("0".equals(AppStorage.getSalesManBigCustom(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(context))){
                    ToastUtil.show("请选择客户");
                    return;
                }
                // At zero the minus view and text are invisible, so they are slid from the add
                // button's x into place, spun and faded in over 300 ms.
                if (count == 0) {
                    AnimationBuilder minusAnim = ViewAnimator.animate(minusView);
                    minusAnim.translationX(addButton.getLeft() - minusView.getLeft(), 0);
                    minusAnim.rotation(360);
                    minusAnim.alpha(0, 1);
                    minusAnim.duration(300);
                    minusAnim.interpolator(new DecelerateInterpolator());

                    AnimationBuilder textAnim = minusAnim.andAnimate(countText);
                    textAnim.translationX(addButton.getLeft() - countText.getLeft(), 0);
                    textAnim.rotation(360);
                    textAnim.alpha(0, 1);
                    textAnim.interpolator(new DecelerateInterpolator());
                    textAnim.duration(300);
                    textAnim.start();
                }
                    // With countPace 6 the count goes 0 → 6, then 7, 8; after the first step,
                    // increases are by 1.
                    if (count < countPace) {
                        count = countPace;
                    }  else {
                        count++;
                    }
                    countText.setText(count + "");
                    if (changeListener != null) {
                        changeListener.onCountIncreased(addButton, count);
                    }

            }
        });
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(AppStorage.getSalesManBigCustom(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(context))){
                    ToastUtil.show("请选择客户");
                    return;
                }
                // Alpha above 0 means the minus view is currently shown.
                if (minusView.getAlpha() > 0) {
                    // A visible minus at count 0 only runs the hide animation and notifies no one.
                    if(count==0){
                        expandFromButton();
                        return;
                    }else if (count == 1 && collapseAtOne) {
                        expandFromButton();
                    }
                    // With countPace 6 the count goes 8 → 7 → 6 → 0; at or below the pace it drops
                    // straight to 0.
                    if (count > countPace) {
                        count--;
                    }else{
                        count = 0;
                    }
                    // This setText re-enters the TextWatcher, so a result of "0" also triggers the
                    // hide animation and inputListener.
                    countText.setText(count + "");
                    if (changeListener != null)
                        changeListener.onCountDecreased(count);
                }
            }
        });
        countText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if ("0".equals(AppStorage.getSalesManBigCustom(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginId(context))
                        &&StringUtils.isEmpty(AppStorage.getSalesManFirstLoginContent(context))){
                    ToastUtil.show("请选择客户");
                    return;
                }
                if (minusView.getAlpha() > 0) {
                    ConfirmDialog dialog = ConfirmDialog.create(context);
                    dialog.setOnInputListener(new OnInputListener() {
                        @Override
                        public void onInput(String onputStr) {
                            // This local shadows the field; the clamped value only drives the
                            // collapse check, while the raw input is what gets displayed. With
                            // pace 6 and input "3", the text shows "3" and the watcher then sets
                            // the field to 0.
                            int count = Integer.valueOf(onputStr);
                            if (count<countPace){
                                count = countPace;
                            }
                            countText.setText(onputStr);
                            if (count < 1) {
                                collapseToButton();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        countText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Empty text is replaced by "0", which re-enters this watcher.
                if (TextUtils.isEmpty(value)) {
                    countText.setText("0");
                    count = 0;
                    return;
                }
                // parseInt throws NumberFormatException on text that is not an integer.
                int oldInt = Integer.parseInt(value);

                // Non-canonical text such as "007" is rewritten as "7" (or as "0" when below the
                // pace) and is handled again when the rewrite re-enters the watcher. With pace 6,
                // "03" becomes "0", which then hides the views.
                if (isNotCanonicalInt(value)) {
                    if (oldInt < countPace) {
                        oldInt = 0;
                    }
                    countText.setText(oldInt + "");
                    return;

                } else if (oldInt < 0) { // 小于0的值
                    count = 0;
                    countText.setText("0");
                } else {
                    // Zero runs the hide animation, sliding the minus view and text back onto the
                    // add button.
                    if (oldInt == 0) {
                        expandFromButton();
                    }
                    // Values below the pace are stored as 0 without rewriting the text; with pace
                    // 6, "4" keeps showing "4" while count becomes 0.
                    if (oldInt < countPace) {
                        oldInt = 0;
                    }
                    count = oldInt;
                    if (inputListener != null) {
                        inputListener.onCountEdited(count);
                    }
                }
            }
        });
    }

    // 隐藏虚拟键盘
    public void hideKeyboard(Context context, View v) {
        if (context == null || v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to v's window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * 判断字符串是否是非规范的整数
     *
     * @param value 待判断的字符串
     * @return 如果是非规范的整数（如以0开头）返回true
     */
    public boolean isNotCanonicalInt(String value) {
        // Compares the string with its re-serialised int: "12" gives false, while "012" and "+12"
        // give true. Non-integers throw, as parseInt does.
        return !value.equals(Integer.parseInt(value) + "");
    }

    /**
     * Moves the views from the add button's offset back to their layout position with alpha held
     * at 0, so they return to place while staying invisible.
     */
    public void collapseToButton() {
        AnimationBuilder minusAnim = ViewAnimator.animate(minusView);
        minusAnim.translationX(addButton.getLeft() - minusView.getLeft(), 0);
        minusAnim.rotation(360);
        minusAnim.alpha(0, 0);
        minusAnim.duration(300);
        minusAnim.interpolator(new DecelerateInterpolator());

        AnimationBuilder textAnim = minusAnim.andAnimate(countText);
        textAnim.translationX(addButton.getLeft() - countText.getLeft(), 0);
        textAnim.rotation(360);
        textAnim.alpha(0, 0);
        textAnim.interpolator(new DecelerateInterpolator());
        textAnim.duration(300);
        textAnim.start();
    }

    /**
     * Despite the name, this hides the views: the minus view and text slide to the add button's x,
     * spin back and fade from 1 to 0 over 300 ms.
     */
    public void expandFromButton() {
        AnimationBuilder minusAnim = ViewAnimator.animate(minusView);
        minusAnim.translationX(0, addButton.getLeft() - minusView.getLeft());
        minusAnim.rotation(-360);
        minusAnim.alpha(1, 0);
        minusAnim.duration(300);
        minusAnim.interpolator(new AccelerateInterpolator());

        AnimationBuilder textAnim = minusAnim.andAnimate(countText);
        // Registered on the text animation, so the reset waits until the slide-out has finished.
        textAnim.onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                if (collapseOnStop) {
                    addButton.reset();
                }
            }
        });
        textAnim.translationX(0, addButton.getLeft() - countText.getLeft());
        textAnim.rotation(-360);
        textAnim.alpha(1, 0);
        textAnim.interpolator(new AccelerateInterpolator());
        textAnim.duration(300);
        textAnim.start();
        // Runs immediately, without waiting for the animation.
        hideKeyboard(countText.getContext(), countText);
    }

    public void setCountPace(int countPace) {
        this.countPace = countPace;
    }

    /**
     * Only toggles the add button's state by whether the count is positive; the count itself is
     * not stored.
     */
    public void setState( long count) {
        this.addButton.setState(count > 0);
    }

    /**
     * Restores a row's count and pace. The listener is detached during the restore, so setText's
     * watcher callback cannot report the restored value as an edit.
     */
    public void bind(InputListener inputListener, long state, int countPace) {
        this.inputListener = null;

        this.count = state;
        // A pace below 1 is raised to 1; for example, 0 becomes 1.
        this.countPace = countPace < 1 ? 1 : countPace;
        // At zero the views are hidden by alpha and the text is left unchanged.
        if (this.count == 0) {
            minusView.setAlpha(0.0f);
            countText.setAlpha(0.0f);
        } else {
            minusView.setAlpha(1f);
            countText.setAlpha(1f);
            countText.setText(this.count + "");
            // The watcher triggered by setText may have set count to 0 (for example state 3 with
            // pace 6), so the state is reassigned here.
            this.count = state;
        }
        this.inputListener = inputListener;
    }


}
