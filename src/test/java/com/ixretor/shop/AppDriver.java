package com.ixretor.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: opens the screens it starts and waits for the backend. */
public final class AppDriver {
    private static long lastClick;

    private AppDriver() {
    }

    /** Runs the main looper until the app has been quiet for a while (the backend has answered). */
    public static void settle() {
        long start = now();
        long quietSince = start;
        while (now() - quietSince < 300 && now() - start < 10000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = now();
            }
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Real time: the app's own clock calls may be Robolectric's. */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** The screen the app opened last, or null when it opened none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screens the app opens, one after the other, and returns the last one. */
    public static Activity follow(Activity from) {
        Activity current = from;
        for (Activity n = next(); n != null; n = next()) {
            current = n;
        }
        return current;
    }

    public static void click(View view) {
        // a user's taps are apart in time (the app ignores a second tap within 500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (now() - lastClick < 550) {
            sleep(20);
        }
        lastClick = now();
        view.performClick();
        settle();
    }

    /** Pulls the list down to refresh it, or up for more, and lets the reply and the spinner settle. */
    public static void pull(SmartRefreshLayout layout, boolean more) {
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            settle();
        }
    }

    /** The visible view that shows exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the launcher: agrees to the privacy terms, logs in and returns the main screen. */
    public static Activity start(String account, String password) {
        Activity splash = launch(com.ixretor.shop.ui.splash.SplashActivity.class);
        View agree = viewWithText(splash.getWindow().getDecorView(), "同意");
        if (agree != null) {
            click(agree);
        }
        return logIn(follow(splash), account, password);
    }

    /** Types the account and password on the login screen, ticks the terms and taps log-in. */
    public static Activity logIn(Activity login, String account, String password) {
        ((TextView) login.findViewById(R.id.edit_account)).setText(account);
        ((TextView) login.findViewById(R.id.edit_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        return follow(login);
    }

    /** The texts a user can see on the screen, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
