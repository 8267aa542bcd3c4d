package com.ixretor.shop.widget.xpopup.core;

import android.view.View;

/**
 * Options of one popup, read while it is shown.
 */
public class PopupInfo {
    /**
     * 操作完毕后是否自动关闭
     */
    public boolean autoDismiss = true;
    /**
     * 弹窗是否随输入法上移
     */
    public boolean moveUpToKeyboard = true;
    /**
     * 点击阴影或返回键是否关闭
     */
    public boolean dismissOnTouchOutside = true;
    /**
     * 依附的View，PartShadowPopupView显示在它下方
     */
    public View atView;
}
