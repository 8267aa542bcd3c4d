/*
 * Quantity stepper that swaps between an add layout and a count layout holding plus, minus and an
 * editable count. The plus, minus and add taps only write countEdit. Its TextWatcher parses the
 * text and stores it in count, or 0 when below countPace. It then picks which layout shows and
 * reports the value to addListener.
 */
package com.ixretor.shop.widget.cart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixretor.shop.R;

public class ShopWidget extends FrameLayout {

    private int count;// 商品数量
    /**
     * Plus jumps up to this value from below, and minus drops to 0 from it.
     */
    private int countPace = 1;

    private ImageView minusView;// 数值减少按钮
    private ImageView plusView;// 数值增加按钮
    EditText countEdit;// 数值编辑文本框
    LinearLayout countLayout;
    LinearLayout addLayout;
    private OnShopCountListener addListener;

    /**
     * Inflates nothing, so the view fields stay null; only the two-argument constructor wires the
     * widget.
     */
    public ShopWidget(Context context) {
        super(context);
    }

    public int getCount() {
        return count;
    }

    public int getCountPace() {
        return countPace;
    }

    /**
     * The text write runs the TextWatcher, which overwrites count: with countPace 5, setCount(3)
     * leaves count 0 and shows the add layout.
     */
    public void setCount(int count) {
        this.count = count;
        countEdit.setText(count + "");
    }

    public void setCountPace(int countPace) {
        this.countPace = countPace;
    }

    /**
     * Must be set before the count text first changes, since the TextWatcher calls addListener
     * without a null check.
     */
    public void setOnAddClick(OnShopCountListener onAddClickListener) {
        this.addListener = onAddClickListener;
    }

    public ShopWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, 2131427739, this);
        minusView = findViewById(R.id.shop_add_widget_minus);
        plusView = findViewById(R.id.shop_add_widget_plus);
        countEdit = findViewById(R.id.shop_add_widget_count);
        countLayout = findViewById(R.id.add_widget_count_layout);
        addLayout = findViewById(R.id.shop_add_widget_add_layout);

        addLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addLayout.setVisibility(GONE);
                countLayout.setVisibility(VISIBLE);

                // Goes through setCount so the TextWatcher reports countPace to addListener.
                setCount(countPace);
            }
        });

        minusView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // With countPace 3: 5 becomes 4, then 3, and 3 drops to 0, which the TextWatcher
                // turns back into the add layout.
                if (count > countPace) {
                    count -= 1;
                } else {
                    count = 0;
                }
                countEdit.setText(count + "");

                // 焦点转移到linearLayout，清除输入框的焦点
                countLayout.requestFocus();
                countEdit.clearFocus();
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // With countPace 3: 0 becomes 3, then 3 becomes 4.
                if (count < countPace) {
                    count = countPace;
                } else {
                    count += 1;
                }
                countEdit.setText(count + "");

                // 焦点转移到linearLayout，清除输入框的焦点
                countLayout.requestFocus();
                countEdit.clearFocus();
            }
        });

        countEdit.addTextChangedListener(new TextWatcher() {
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
                // Keeps the cursor after the last digit on every change.
                countEdit.setSelection(countStr.length());
                if (!TextUtils.isEmpty(countStr)) {
                    // Integer.parseInt throws NumberFormatException for text it cannot read, such
                    // as a number beyond Integer.MAX_VALUE.
                    int value = Integer.parseInt(countStr);
                    value = value < countPace ? 0 : value;
                    count = value;
                    if (count < countPace) {
                        addLayout.setVisibility(VISIBLE);
                        countLayout.setVisibility(GONE);
                    } else {
                        addLayout.setVisibility(GONE);
                        countLayout.setVisibility(VISIBLE);
                    }
                    addListener.onCountChanged(value);
                } else {
                    // Empty text sets count to 0 without changing layouts or calling addListener.
                    count = 0;
                }
            }
        });
    }

    /**
     * 监听回调
     *
     */
    public interface OnShopCountListener {
        void onCountChanged(int count);
    }
}
