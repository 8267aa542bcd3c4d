/*
 * Shows a centered dialog with an optional title, HTML-formatted content and two buttons whose
 * label and callbacks come from setContent before the views are built. initViews reads the stored
 * strings once and hides the title or content view when its text is empty. Field names are crossed
 * with the layout ids: confirmView holds tv_cancel and cancelView holds tv_confirm. onClick routes
 * by field, so each callback stays tied to the view it was bound to.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.dialog.callback.OnConfirmListener;
import com.ixretor.shop.widget.dialog.callback.OnShowListener;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class UpdatePopupView extends CenterPopupView implements View.OnClickListener {

    TextView cancelView;
    TextView confirmView;
    TextView titleView;
    TextView contentView;
    View dividerView;
    OnShowListener confirmListener;
    OnConfirmListener cancelListener;
    String title;
    String cancelText;
    String confirmText;
    String content;
    boolean hideButtons = false;

    public UpdatePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_dialog_update;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        // These crossed lookups decide which button each label and listener from setContent
        // reaches.
        confirmView = findViewById(R.id.tv_cancel);
        cancelView = findViewById(R.id.tv_confirm);
        dividerView = findViewById(R.id.divider1);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setVisibility(GONE);

        // Content is parsed as HTML, so markup such as <b> is rendered rather than shown as plain
        // text.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(Html.fromHtml(content));
        } else
            contentView.setVisibility(GONE);

        // An empty buttonText keeps the layout's own label on tv_confirm.
        if (!TextUtils.isEmpty(cancelText))
            cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText))
            confirmView.setText(confirmText);

        // Hides tv_cancel and its divider, leaving tv_confirm as the only button.
        if (hideButtons){
            confirmView.setVisibility(GONE);
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * buttonText and listener go to tv_confirm (field cancelView); cancelListener goes to
     * tv_cancel (field confirmView), which hideButtons hides.
     */
    public UpdatePopupView setContent(String content, String buttonText, OnConfirmListener listener,
                                      OnShowListener cancelListener, boolean hideButtons) {
        this.content = content;
        this.cancelText = buttonText;
        this.cancelListener = listener;
        this.confirmListener = cancelListener;
        this.hideButtons = hideButtons;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Tapping tv_cancel calls onShow on the listener, if present, and always closes the
        // dialog.
        if (v == this.confirmView) {
            if (this.confirmListener != null) this.confirmListener.onShow();
            this.dismiss();
        } else if (v == this.cancelView) {
            if (this.cancelListener != null) this.cancelListener.onConfirm();
        }
    }

}
