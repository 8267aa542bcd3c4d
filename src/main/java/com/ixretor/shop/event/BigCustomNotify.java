/*
 * Wraps one int code given at construction; nothing checks it against the two constants, so any
 * int is kept.
 */
package com.ixretor.shop.event;

import java.io.Serializable;

public class BigCustomNotify implements Serializable {
    public static final int NOTIFY_BIG_CUSTOM=333333;
    public static final int NOTIFY_NAME=222222;
    private int code;
    public BigCustomNotify(int code) {
        this.code=code;
    }

    public int getCode() {
        return code;
    }
}
