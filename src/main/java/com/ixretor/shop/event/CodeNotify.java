/*
 * Holds one int code from the constructor, unchecked against its constants, which equal those in
 * BigCustomNotify.
 */
package com.ixretor.shop.event;

import java.io.Serializable;

public class CodeNotify implements Serializable {
    public static final int NOTIFY_NAME=222222;
    public static final int NOTIFY_BIG_CUSTOM=333333;


    private int code;
    public CodeNotify(int code) {
        this.code=code;
    }

    public int getCode() {
        return code;
    }


}
