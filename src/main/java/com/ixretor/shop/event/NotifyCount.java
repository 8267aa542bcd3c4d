/*
 * Holds one int value fixed at construction and exposed read-only.
 */
package com.ixretor.shop.event;

public class NotifyCount {
    private int value;
    public NotifyCount(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }

}
