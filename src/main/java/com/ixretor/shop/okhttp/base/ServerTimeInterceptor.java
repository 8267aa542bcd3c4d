/*
 * Times each request's round trip and feeds the Date header of the fastest response seen so far to
 * ServerTimeManager, since a shorter round trip leaves less delay between the server stamping the
 * time and the app reading it.
 */
package com.ixretor.shop.okhttp.base;

import android.text.TextUtils;

import com.ixretor.libbase.utils.ServerTimeManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpDate;

import java.io.IOException;
import java.util.Date;

public class ServerTimeInterceptor implements Interceptor {
    /**
     * Starts at Long.MAX_VALUE so the first parseable Date is always accepted: 120 ms sets it, a
     * later 300 ms response is ignored, and 80 ms replaces it.
     */
    long minElapsed = Long.MAX_VALUE;

    /**
     * Synchronized because one interceptor instance serves concurrent calls that read and write
     * minElapsed.
     */
    private synchronized void syncServerTime(long myElapsed, Headers headers) {
        if (headers == null) {
            return;
        }
        if (myElapsed >= minElapsed) { //已经存在响应时间比当前还短的请求，直接跳出。
            return;
        }
        String dateVal = headers.get("Date");

        if (!TextUtils.isEmpty(dateVal)) {
            Date date = HttpDate.parse(dateVal);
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
    public Response intercept(Interceptor.Chain chain) throws IOException {
       Request request = chain.request();
        long sendTime = System.nanoTime();
       Response reponse = chain.proceed(request);
        long reduceTime = System.nanoTime() - sendTime;
        syncServerTime(reduceTime, reponse.headers());
        return reponse;
    }
}
