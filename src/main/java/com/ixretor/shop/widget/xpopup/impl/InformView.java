/*
 * A centered notice that shows one text in tvContent and a single button. The button calls the
 * optional OnInputListener with an empty string and dismisses the popup. It works like CouponView
 * with a different layout, and its text must also be set before the views are built.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class InformView extends CenterPopupView {
    private TextView titleView;
    private Button confirmButton;

    String title;
    OnInputListener callback;


    public InformView(Context context) {
        super(context);
    }


    private void setupListeners() {
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (callback != null) callback.onInput("");
                InformView.this.dismiss();

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmButton = findViewById(R.id.btClear);
        titleView = findViewById(R.id.tvContent);
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        titleView.setText("" + title);
        setupListeners();
    }

    public InformView setCallback(OnInputListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only a call made before initViews changes the shown text, because the text is copied into
     * the view there.
     */
    public void setTitile(String title) {
        this.title = title;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.center_impl_confirm_inform;
    }
}
