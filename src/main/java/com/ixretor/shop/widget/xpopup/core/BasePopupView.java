package com.ixretor.shop.widget.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.ixretor.shop.widget.dialog.callback.PopupDismissCallback;
import com.ixretor.shop.widget.popup.type.PopupStatus;
import com.ixretor.shop.widget.popup.util.PopupUtils;

/**
 * Root of the popups: a full-screen layer added over the activity's content, with a shade that
 * closes it when tapped. Subclasses give the layout (getImplLayoutId) and where it sits
 * (placeContent); initViews runs once, before the first show.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected PopupStatus popupStatus = PopupStatus.Close;
    private FrameLayout contentView;
    private View implView;
    private boolean created;
    private int lastKeyboardHeight;
    private PopupDismissCallback dismissCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /**
     * 0 means no layout of its own.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Adds the content frame to this layer, placed as the popup type shows it.
     */
    protected abstract void placeContent(FrameLayout content);

    /**
     * 弹窗的内容创建完毕，只执行一次
     */
    protected void initViews() {
    }

    protected void onShow() {
    }

    protected void onDismissPopup() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Open;
    }

    public BasePopupView setDismissCallback(PopupDismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Close) return this;
        Activity activity = getActivity();
        if (!created) {
            created = true;
            contentView = new FrameLayout(getContext());
            // The content takes its own clicks, so only the shade around it closes the popup.
            contentView.setClickable(true);
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, false);
                contentView.addView(implView);
            }
            placeContent(contentView);
            initViews();
        }
        ViewGroup decor = activity.findViewById(android.R.id.content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Open;
        requestFocus();
        // Moves the popup above the keyboard while it is open (PopupUtils.adjustForKeyboard).
        keyboardListener = () -> {
            int height = PopupUtils.getKeyboardHeight(activity);
            if (height == lastKeyboardHeight) return;
            lastKeyboardHeight = height;
            if (height == 0) {
                PopupUtils.resetTranslation(this);
            } else {
                PopupUtils.adjustForKeyboard(height, this);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Open) return;
        popupStatus = PopupStatus.Closing;
        if (dismissCallback != null) dismissCallback.onBeforeDismiss();
        Activity activity = getActivity();
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Close;
        onDismissPopup();
        if (dismissCallback != null) dismissCallback.onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key closes the popup instead of the activity below it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
