package com.ixretor.shop.widget.popup.type;

/**
 * Show states of a popup; the -ing values mark a transition still in progress.
 */
public enum PopupShowState {
    Show, //展示状态
    Showing, //正在展示的状态
    Dismiss, //关闭状态
    Dismissing
}
