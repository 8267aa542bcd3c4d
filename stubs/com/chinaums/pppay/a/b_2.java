package com.chinaums.pppay.a;

import android.content.Context;

/**
 * Billing stand-in for the ChinaUMS unified-pay SDK's entry point (vendor jar, not served; names
 * kept as called). No payment can be made through it: every request is answered unpaid.
 */
public class b_2 {

    /** Answer given to every request. */
    public static final String UNPAID = "unpaid";

    private static b_2 instance;
    private a_2 listener;

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Sets the listener that receives the outcome. */
    public void k(a_2 listener) {
        this.listener = listener;
    }

    /** Sends a pay request; the stand-in answers it unpaid at once. */
    public void j(c_2 request) {
        if (listener != null) {
            listener.d(UNPAID, "no payment SDK: order not paid");
        }
    }

    /** Releases the listener. */
    public void a() {
        listener = null;
    }
}
