/*
 * Keeps one process-wide instance whose public activities array is filled from outside this class,
 * then searched by a plugin tag. getInstance creates the instance lazily under the class lock.
 * findActivityInfoByTag needs activities set first; until then it logs an error and returns null.
 */
package com.taobao.android.pluginworld.plugin.packageinfo;

import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * 保存插件包信息。
 * <pre>
 *
 *      // in your Application onCreate()
 *
 *          World.getInstance()
 *                  .need(PackageInfoSaver.class)
 *                  .needAll()
 *                  .init(this);
 *
 * </pre>
 */
public class PackageInfoSaver {

    protected final static String TAG = PackageInfoSaver.class.getSimpleName();

    /**
     * Stays null until something assigns it, and findActivityInfoByTag treats null as not yet
     * initialised.
     */
    public ActivityInfo[] activities;

    private static PackageInfoSaver instance;

    private PackageInfoSaver() {
    }

    public static synchronized PackageInfoSaver getInstance() {
        if (instance == null) {
            instance = new PackageInfoSaver();
        }
        return instance;
    }

    /**
     * 根据插件名的tag找到对应的ActivityInfo，如插件名称是CommonFunDemo，你可以传入"commonfun" 找到启动
     * activity进入Demo列表
     */
    @Nullable
    public ActivityInfo findActivityInfoByTag(String tag) {
        if (activities != null) {
            // tag must not be null, since toLowerCase is called on it directly.
            String matchTag = tag.toLowerCase();
            // First pass prefers the demo activity: tag "CommonFun" becomes "commonfun", so a
            // class ending in CommonFunDemoActivity wins over an earlier activity that only
            // contains "commonfun".
            for (ActivityInfo ai : activities) {
                String className = ai.name.toLowerCase();
                if (className.contains(matchTag + "demoactivity")) {
                    return ai;
                }
            }

            // Fallback pass returns the first activity whose lowercased name contains the tag
            // anywhere; an empty tag matches the first activity.
            for (ActivityInfo ai : activities) {
                String className = ai.name.toLowerCase();
                if (className.contains(matchTag)) {
                    return ai;
                }
            }
        } else {
            Log.e(TAG, "activities is null, call World.getInstance().need(Plugin.PackageInfoSaver).needAll().init(); in your application onCreate() first.");
        }

        return null;
    }
}
