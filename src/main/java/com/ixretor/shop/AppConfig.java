/*
 * Holds app-wide constants: a folder under external storage, its cache subfolder, and a customer
 * service phone number.
 */
package com.ixretor.shop;

import android.os.Environment;

public class AppConfig {
    public final static String ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/DemoShop";

    public final static String CACHE_DIR = AppConfig.ROOT_DIR + "/cache";

    static {
        String imgDir = CACHE_DIR + "/img";
    }

    public static String SERVICE_PHONE = "400-555-0123";
}
