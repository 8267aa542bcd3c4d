/*
 * Keeps the int value only; the String argument is not stored.
 */
package com.ixretor.shop.event;

public class NotifyPair {
    private int value;
    public NotifyPair(int value, String code) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
