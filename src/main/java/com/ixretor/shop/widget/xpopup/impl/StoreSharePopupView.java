/*
 * Shows a bottom sheet with two share rows and a cancel label. Tapping either row passes that
 * row's view id to shareListener, if one is set, with null as the second argument. The sheet then
 * dismisses only when popupInfo.autoDismiss is true, while cancel always dismisses.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

public class StoreSharePopupView extends BottomPopupView implements View.OnClickListener {

    LinearLayout firstOptionLayout;
    LinearLayout secondOptionLayout;
    TextView cancelView;
    /**
     * May stay null; the share rows then skip the callback but still follow the auto-dismiss rule.
     */
    OnItemClickListener shareListener;

    public StoreSharePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_store_bottom_sheet;
    }

    @Override
    protected void initViews() {
        super.initViews();
        firstOptionLayout = findViewById(R.id.ll_friends_circle);
        secondOptionLayout = findViewById(R.id.ll_wechat);
        cancelView = findViewById(R.id.tv_cancel);
        firstOptionLayout.setOnClickListener(this);
        secondOptionLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both share rows fall through to one branch, so the listener tells them apart only by the
        // id it receives.
        switch (v.getId()) {
            case R.id.ll_wechat:
            case R.id.ll_friends_circle:
                if (shareListener != null) {
                    shareListener.onItemClick(v.getId(),null);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

}
