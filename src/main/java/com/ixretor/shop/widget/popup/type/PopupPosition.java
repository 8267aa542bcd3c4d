/*
 * Lists four popup placements: Center, Bottom, AttachView and ImageViewer.
 */
package com.ixretor.shop.widget.popup.type;

public enum PopupPosition {
    Center,Bottom,AttachView,ImageViewer;
}
