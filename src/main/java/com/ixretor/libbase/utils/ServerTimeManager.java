/*
 * Stores, in one shared instance, the difference between a given server time and the device clock;
 * for example, a server time of 5000 ms read when the local clock shows 3000 ms gives an offset of
 * 2000.
 */
package com.ixretor.libbase.utils;

/**
 * 保存服务器时间与本地时间的差值
 */
public class ServerTimeManager {

    private static final ServerTimeManager instance = new ServerTimeManager();

    private long offset;

    public static ServerTimeManager getInstance() {
        return instance;
    }

    public void setServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }
}
