/*
 * Adds a clear button to an EditText by placing a drawable in the right compound-drawable slot and
 * hit-testing touches against it. updateDelIcon runs on every text change, on every focus change
 * and once during construction, so the icon follows focus and content. A tap inside the icon area
 * clears the text and notifies OnDeleteListener.
 */
package com.ixretor.libbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixretor.libbase.R;

/**
 * 带删除按钮的输入框: 获得焦点且有内容时右侧显示删除图标, 点击清空内容
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable delDrawable;
    private OnDeleteListener onDeleteListener;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        delDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.abc_ic_clear_material);
        if (delDrawable != null) {
            // Bounds are set once here because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
            delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
        // This replaces any focus listener set earlier, and a later setOnFocusChangeListener call
        // would remove the icon update on focus change.
        setOnFocusChangeListener((v, hasFocus) -> updateDelIcon());
        updateDelIcon();
    }

    private void updateDelIcon() {
        // For example, a focused field containing "ab" shows the icon; a focused empty field, or
        // an unfocused field with text, hides it.
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one, at index 2.
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon width plus the right padding at the right edge. With width 400,
        // padding 20 and a 48-px icon, an up at x > 332 clears the text. The identity check
        // requires the icon to be showing.
        if (event.getAction() == MotionEvent.ACTION_UP && delDrawable != null
                && getCompoundDrawables()[2] == delDrawable
                && event.getX() > getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
            setText("");
            if (onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
            // Returning true consumes the up event, so normal click handling does not run for it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
