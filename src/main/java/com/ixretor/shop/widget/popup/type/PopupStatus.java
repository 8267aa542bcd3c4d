package com.ixretor.shop.widget.popup.type;

/**
 * Lifecycle of a popup; Opening and Closing mark an animation still running.
 */
public enum PopupStatus {
    Open, //打开状态
    Close, //关闭状态
    Opening, //正在打开状态
    Closing //正在关闭状态
}
