/*
 * Holds one int value, set by the constructor, with no setter.
 */
package com.ixretor.shop.event;

public class NotifyValue {
    private int value;
    public NotifyValue(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }

}
