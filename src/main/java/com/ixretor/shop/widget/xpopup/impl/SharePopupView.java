/*
 * Bottom sheet offering two share targets and a cancel button, all handled by one onClick that
 * switches on the view id. A share tap reports the tapped view's resource id as the first
 * argument, with a null name, so the listener tells the targets apart by that id. The sheet then
 * closes only when auto-dismiss is on. Cancel always closes.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnItemClickListener;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;

public class SharePopupView extends BottomPopupView implements View.OnClickListener {
    TextView shareWechatView, shareMomentsView, cancelView;

    OnItemClickListener listener;

    public SharePopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        shareWechatView = findViewById(R.id.shareWechatView);
        shareMomentsView = findViewById(R.id.shareMomentsView);
        cancelView = findViewById(R.id.cancelView);
        cancelView.setOnClickListener(this);
        shareWechatView.setOnClickListener(this);
        shareMomentsView.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelView:
                dismiss();
                break;
            case R.id.shareWechatView:
                if(listener!=null){
                    // The int argument is a view resource id, not a list position.
                    listener.onItemClick(v.getId(),null);
                }
                // If autoDismiss is off, the sheet stays open after a share tap until the caller
                // dismisses it.
                if(popupInfo.autoDismiss){
                    dismiss();
                }
                break;
            case R.id.shareMomentsView:
                if(listener!=null){
                    listener.onItemClick(v.getId(),null);
                }
                if(popupInfo.autoDismiss){
                    dismiss();
                }
                break;
        }
    }
}
