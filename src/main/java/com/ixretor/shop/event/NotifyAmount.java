/*
 * Immutable holder of one int value, set once by the constructor.
 */
package com.ixretor.shop.event;

public class NotifyAmount {
    private int value;
    public NotifyAmount(int value) {
        this.value=value;
    }

    public int getValue() {
        return value;
    }

}
