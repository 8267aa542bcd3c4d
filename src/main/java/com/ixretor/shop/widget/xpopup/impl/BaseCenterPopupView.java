/*
 * A centered popup that fills an optional title, content text and confirm label from its fields
 * when its views are built, then dismisses itself when the confirm button is tapped. Text must be
 * stored before initViews runs, because initViews is the only place the fields are copied into the
 * views.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixretor.shop.R;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class BaseCenterPopupView extends CenterPopupView {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;

    private String titleText;
    private String contentText;
    private String confirmText;

    public BaseCenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleView = findViewById(R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.button2);

        // A null title hides the title view and clears its text. A null content or confirm text
        // leaves that view with whatever visibility and text the layout gives it.
        if(titleText != null){
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
        }else{
            titleView.setVisibility(GONE);
            titleView.setText("");
        }
        if(contentText != null){
            contentView.setVisibility(VISIBLE);
            contentView.setText(contentText);
        }
        if(confirmText != null) {
            confirmView.setVisibility(VISIBLE);
            confirmView.setText(confirmText);
        }

        // The confirm button only dismisses the popup and reports nothing to the caller.
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseCenterPopupView.this.dismiss();
            }
        });
    }

    /**
     * This has an effect only when called before initViews, since the text is applied there. It
     * returns this so calls can be chained.
     */
    public BaseCenterPopupView setContent(String content) {
        this.contentText = content;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.center_impl_base;
    }
}
