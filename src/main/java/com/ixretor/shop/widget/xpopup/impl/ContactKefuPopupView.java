/*
 * A bottom sheet offering WeChat, QQ, phone and cancel options, with a single onClick that
 * dispatches by view id. Cancel always dismisses. Each contact option reports its own view id to
 * the optional callback with null data, then dismisses only when popupInfo.autoDismiss is set.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

public class ContactKefuPopupView extends BottomPopupView implements View.OnClickListener {
    TextView wechatView;
    TextView qqView;
    TextView cancelView;
    TextView phoneView;

    OnItemClickListener callback;

    public ContactKefuPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        wechatView = findViewById(R.id.tvWechat);
        qqView = findViewById(R.id.tvQQ);
        cancelView = findViewById(R.id.tvCancel);
        phoneView = findViewById(R.id.tvPhone);

        cancelView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        wechatView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvWechat:
            case R.id.tvQQ:
            case R.id.tvPhone:
                // The caller tells the options apart by the view id it receives, such as
                // R.id.tvQQ. No data is sent.
                if (callback != null) callback.onItemClick(v.getId(), null);
                // popupInfo comes from the base popup and decides whether picking an option also
                // closes the sheet.
                if (popupInfo.autoDismiss) dismiss();
                break;
        }
    }

    public ContactKefuPopupView setCallback(OnItemClickListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_impl_kefu;
    }
}
