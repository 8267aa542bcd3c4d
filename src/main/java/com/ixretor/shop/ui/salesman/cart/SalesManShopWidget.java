/*
 * A quantity stepper built on an EditText: an add layout is shown while the count is below the
 * pace, and a minus/plus count layout is shown otherwise. Clicks set the count and write it into
 * the EditText. The TextWatcher is where the count is recomputed, the layouts are swapped and the
 * value is reported to AddClickListener. The watcher calls addClickListener without a null check,
 * so setOnAddClick must run before the first text change, including any made by setCount.
 */
package com.ixretor.shop.ui.salesman.cart;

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

/**
 * 功能模块说明:购物车的加减
 */

public class SalesManShopWidget extends FrameLayout {

    private ImageView minusButton;
    private ImageView plusButton;
    EditText countEdit;
    LinearLayout countLayout;
    LinearLayout addLayout;
    private int count;
    private int countPace = 1;

    public int getCount() {
        return count;
    }

    /**
     * setText fires the watcher, which recomputes count and notifies the listener.
     */
    public void setCount(int count) {
        this.count = count;
        countEdit.setText(count+"");
    }


    public int getCountPace() {
        return countPace;
    }

    public void setCountPace(int countPace) {
        this.countPace = countPace;
    }


    public SalesManShopWidget(Context context) {
        super(context);
    }

    public SalesManShopWidget(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflate(context, R.layout.layout_sales_shop_add, this);

        minusButton = findViewById(R.id.mMinus);
        plusButton = findViewById(R.id.pPlus);
        countEdit = findViewById(R.id.mCount);
        countLayout = findViewById(R.id.mCountL);
        addLayout = findViewById(R.id.mAdd);
        addLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps to the count layout and starts at the pace, which the watcher then
                // reports.
                addLayout.setVisibility(GONE);
                countLayout.setVisibility(VISIBLE);
                setCount(countPace);
            }
        });


        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    // With countPace 6 the count goes 8 → 7 → 6 → 0.
                    if (count > countPace) {
                        count--;
                    }else{
                        count = 0;
                    }
                    countEdit.setText(count + "");
                // Moves focus to the count layout so that the EditText drops focus after a button
                // press.
                countLayout.requestFocus();
                countEdit.clearFocus();
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    // With countPace 6 the count goes 0 → 6, then rises by 1.
                    if (count < countPace) {
                        count = countPace;
                    }  else {
                        count++;
                    }
                    countEdit.setText(count + "");
                countLayout.requestFocus();
                countEdit.clearFocus();
            }
        });
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Keeps the cursor at the end after every change, including programmatic ones.
                countEdit.setSelection(value.length()); //将光标移至文字末尾
                // Empty text zeroes the count but leaves the layouts unchanged and notifies no
                // one.
                if (TextUtils.isEmpty(value)) {
                    count = 0;
                    return;
                }
                int oldInt = Integer.parseInt(value);
                // With pace 6, "4" is stored as 0, so the add layout returns and 0 is reported;
                // "10" stays 10.
                if (oldInt < countPace) { // 小于步长的值
                    oldInt = 0;
                }
                count = oldInt;
                if (count<countPace){
                    addLayout.setVisibility(VISIBLE);
                    countLayout.setVisibility(GONE);
                }else {
                    addLayout.setVisibility(GONE);
                    countLayout.setVisibility(VISIBLE);
                }
                addClickListener.onCountChanged(oldInt);
            }

        });
    }

    private AddClickListener addClickListener;

    public void setOnAddClick(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public interface AddClickListener {
        void onCountChanged(int count);
    }
}
