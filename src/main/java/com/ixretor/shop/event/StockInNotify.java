/*
 * Wraps one int code from the constructor; it is not checked against NOTIFY_STOCKIN.
 */
package com.ixretor.shop.event;

import java.io.Serializable;

public class StockInNotify implements Serializable {
    public static final int NOTIFY_STOCKIN=11111;
    private int code;
    public StockInNotify(int code) {
        this.code=code;
    }

    public int getCode() {
        return code;
    }
}
