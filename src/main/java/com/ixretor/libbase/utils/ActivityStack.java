/*
 * Keeps one shared list of open activities, which BaseActivity fills and empties. Callers use it
 * to drop activities by class, finish them by class, or finish all of them and relaunch the app.
 * Entries are matched by exact class or by reference.
 */
package com.ixretor.libbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity栈, BaseActivity在onCreate/onDestroy时加入/移除
 */
public class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();

    /**
     * A plain ArrayList without synchronization; removeActivity(Activity) matches entries by
     * reference.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 从栈中移除该类的Activity(不关闭) */
    public void removeActivity(Class<? extends Activity> clazz) {
        // Walking backwards lets remove(i) run without skipping the element that shifts into slot
        // i. Classes must match exactly, so subclasses of clazz stay in the list.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == clazz) {
                activities.remove(i);
            }
        }
    }

    /** 关闭该类的Activity */
    public void finishActivity(Class<? extends Activity> clazz) {
        // The loop iterates over a copy so that removing entries inside it does not break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** 关闭所有Activity并从启动页重新打开应用 */
    public void restartApp() {
        // Needs AppUtils.init to have run first; before that, context is null.
        Context context = AppUtils.getContext();
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK is needed when starting from the application context, and CLEAR_TASK clears
            // whatever remains of the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
