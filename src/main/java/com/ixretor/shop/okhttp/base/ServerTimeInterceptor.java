package com.ixretor.shop.okhttp.base;

import android.text.TextUtils;

import com.ixretor.libbase.utils.ServerTimeManager;

import g.a0;
import g.c0;
import g.s;
import g.u;

import java.io.IOException;
import java.util.Date;

public class ServerTimeInterceptor implements u {
    /**
     * Shortest round trip seen so far. Only a faster response may reset the server time, because
     * its Date header carries less network delay.
     */
    long minElapsed = Long.MAX_VALUE;

    private void syncServerTime(long myElapsed, s headers) {
        if (headers == null) {
            return;
        }
        if (myElapsed >= minElapsed) { //已经存在响应时间比当前还短的请求，直接跳出。
            return;
        }
        String dateVal = headers.c("Date");

        if (!TextUtils.isEmpty(dateVal)) {
            Date date = g.g0.g.d_2.b(dateVal);
            // A null date leaves minElapsed unchanged, so a later response can still set the time.
            if (date != null) {
                ServerTimeManager.getInstance().setServerTime(date.getTime());
                minElapsed = myElapsed;
            }
        }
    }

    /**
     * 动态校准时间戳，保证跟服务器时间一致
     */
    @Override
    public c0 a(u.a_2 chain) throws IOException {
       a0 request = chain.e();
        // nanoTime is used only to measure the elapsed round trip, not the time of day.
        long sendTime = System.nanoTime();
       c0 reponse = chain.d(request);
        long reduceTime = System.nanoTime() - sendTime;
        syncServerTime(reduceTime, reponse.N());
        return reponse;
    }
}
