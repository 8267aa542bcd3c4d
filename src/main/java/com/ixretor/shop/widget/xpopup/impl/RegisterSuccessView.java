/*
 * Centered notice that tells the user where coupons can be viewed and closes on its single button.
 * The title is a fixed three-color line built from HTML font tags. The content line is filled in
 * with a coupon count only when one was supplied through setCouponCount, which must be called
 * before initViews, the only place the count is read.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

/**
 * 注册成功提示
 */
public class RegisterSuccessView extends CenterPopupView {
    private Button confirmButton;
    private TextView titleView, contentView;
    private String couponCount;

    public RegisterSuccessView(Context context) {
        super(context);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmButton = findViewById(R.id.confirmButton);
        titleView = findViewById(R.id.titleView);
        contentView = findViewById(R.id.contentView);

        // Html.fromHtml turns the font tags into color spans, so the middle phrase shows in a
        // different color from the text around it.
        titleView.setText(Html.fromHtml(
                "<font color=\"#2E3133\">可以前往</font>"+
                        "<font color=\"#FF9603\"> 我的-优惠券 </font>"+
                        "<font color=\"#2E3133\">查看</font>"));

        // A null or empty count leaves the content view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(couponCount)&&contentView!=null){
            contentView.setText("您获得"+couponCount+"张优惠券哦～");
        }

        bindListeners();
    }

    /**
     * The count is kept as a string and inserted into the sentence verbatim, so "3" appears as 3.
     * Returns this for chaining.
     */
    public RegisterSuccessView setCouponCount(String couponCount) {
        this.couponCount = couponCount;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_register_success;
    }

}
