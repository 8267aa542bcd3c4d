/*
 * A partial-shadow popup with a single button. Tapping it calls the optional OnConfirmListener and
 * dismisses if popupInfo.autoDismiss is set. Dismissing also calls the optional OnDismissListener.
 * The one-argument constructor leaves both listeners null, so both calls are skipped.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;

public class HistoryOrderPopupView extends PartShadowPopupView implements View.OnClickListener {

    private TextView button;
    private OnConfirmListener clickListener;
    private OnDismissListener dismissListener;

    public HistoryOrderPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        button = findViewById(R.id.btStart);
        button.setOnClickListener(this);
    }


    @Override
    protected void onDismissPopup() {
        // The base dismiss handling runs first, and only then is the listener told.
        super.onDismissPopup();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start button is registered for clicks, but the check keeps other views from
        // triggering confirm.
        if (v == button) {
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            if (popupInfo.autoDismiss) dismiss();
        }
    }

    public HistoryOrderPopupView(Context context, OnConfirmListener listener, OnDismissListener dismissListener) {
        super(context);
        clickListener = listener;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.component_history_order_udpate;
    }

     public interface OnDismissListener {
        void onDismiss();
    }
}
