/*
 * Shows a centered consent dialog with agree and exit actions plus links to the user agreement and
 * the privacy page. Agreeing dismisses the dialog and then reports "true" to agreeListener.
 * Exiting dismisses it and ends the whole process with System.exit(0). setAgreeListener must be
 * called before the agree button is tapped, since that handler calls the listener without a null
 * check.
 */
package com.ixretor.shop.widget.xpopup.impl;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ixretor.libbase.utils.common.SafeClickListener;
import com.ixretor.shop.R;
import com.ixretor.shop.check.NavigationHelper;
import com.ixretor.shop.ui.user.AgreementActivity;
import com.ixretor.shop.widget.dialog.callback.OnInputListener;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;

public class YsShowView extends CenterPopupView {
    /**
     * Kept from the constructor and used for the privacy page; the agreement link uses
     * getContext() instead.
     */
    private Context context;

    private Button agreeButton;
    private TextView exitView;
    private TextView agreementView;
    private TextView privacyView;
    OnInputListener agreeListener;

    public YsShowView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ys_show;
    }

    private void bindListeners() {
        agreeButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
                agreeListener.onInput("true");
            }
        });

        exitView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
                // Terminates the app process itself, not just the current screen, so nothing after
                // this line runs.
                System.exit(0);
            }
        });
        agreementView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Context popupContext = getContext();
                Intent intent = new Intent(popupContext, AgreementActivity.class);
                popupContext.startActivity(intent);
            }
        });

        privacyView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens the privacy web page through NavigationHelper with the stored constructor
                // context, a fixed address and a title string.
                NavigationHelper.openWebPage(context, "https://www.shop.example/userPrivacy.html", "隐私政策");
            }
        });
    }

    @Override
    protected void initViews() {
        // The lookups must precede bindListeners, which dereferences each of these fields when
        // attaching its handler.
        super.initViews();
        agreeButton = findViewById(R.id.btn_agree);
        TextView versionView = findViewById(R.id.tv_version);
        exitView = findViewById(R.id.tv_cancel);
        agreementView = findViewById(R.id.tv_agreement);
        privacyView = findViewById(R.id.tv_privacy);
        bindListeners();
    }

    /**
     * Returns this so the call can be chained while building the dialog.
     */
    public YsShowView setAgreeListener(OnInputListener listener) {
        this.agreeListener = listener;
        return this;
    }
}
