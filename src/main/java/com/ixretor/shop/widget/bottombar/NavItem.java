/*
 * Holds one color resource id, read by NavItemLayout when an item turns active.
 */
package com.ixretor.shop.widget.bottombar;

public class NavItem {

    private int colorRes;

    public NavItem(int colorRes) {
        this.colorRes = colorRes;
    }

    int getColorRes() {
        return colorRes;
    }

}
