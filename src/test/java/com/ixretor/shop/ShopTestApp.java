package com.ixretor.shop;

import com.ixretor.shop.session.AppStorage;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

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
            // Robolectric keeps static state from test to test: the screens of earlier tests would
            // still get this test's events
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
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
