package com.ixretor.shop;

import com.ixretor.shop.session.AppStorage;

import shopbackend.ShopBackend;

/**
 * The app under test: before the app starts, a fresh backend stand-in is started and its URL is
 * stored in the app's own base-URL setting, as TestActivity stores one before it restarts the app.
 */
public class ShopTestApp extends AppApplication {
    public static ShopBackend backend;

    @Override
    public void onCreate() {
        try {
            if (backend != null) {
                backend.stop();
            }
            backend = ShopBackend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AppStorage.saveBaseUrl(this, backend.baseUrl());
        super.onCreate();
    }
}
