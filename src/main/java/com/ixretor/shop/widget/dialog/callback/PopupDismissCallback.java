/*
 * Declares two no-argument callbacks, onBeforeDismiss and onDismiss, for implementers.
 */
package com.ixretor.shop.widget.dialog.callback;

public interface PopupDismissCallback {
    void onBeforeDismiss();
    void onDismiss();
}
