package com.unionpay;

import android.content.Context;

/**
 * Billing stand-in for the UnionPay (云闪付) payment plug-in's entry point (vendor jar, not served;
 * the obfuscated name is kept as the app calls it). It opens no payment and answers unpaid.
 */
public class a_2 {

    /** Returned for every start: the payment plug-in is not there, nothing was paid. */
    public static final int UNPAID = -1;

    public static int G(Context context, Object payActivity, Object spId, String tn, String mode) {
        return UNPAID;
    }
}
