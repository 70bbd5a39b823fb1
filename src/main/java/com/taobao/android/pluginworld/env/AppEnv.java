package com.taobao.android.pluginworld.env;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in front, weakly so a closed screen can be freed.
 */
public class AppEnv {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
