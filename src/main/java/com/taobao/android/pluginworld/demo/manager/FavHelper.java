/*
 * Keeps the user's favourite plugins as a list stored in ConfigManager under FAV. Every read and
 * write goes through getFavList, which loads the list again, so each change is a read-modify-write
 * under one static lock. favCount caches the list size for getFavCount. getFavCount reads it
 * without the lock and loads the list only while nothing has set inited.
 */
package com.taobao.android.pluginworld.demo.manager;

import android.support.annotation.NonNull;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.plugin.configmanager.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class FavHelper {

    private static final String FAV = "my_fav_list";

    private static Object lock = new Object();
    private static volatile int favCount = 0;
    private static volatile boolean inited = false;

    public static boolean isFav(Plugin p) {
        synchronized (lock) {
            List<Plugin> list = getFavList();
            return list.contains(p);
        }
    }

    public static void addFav(Plugin p) {
        synchronized (lock) {
            List<Plugin> list = getFavList();
            // Duplicates are skipped; only an actual addition is written back and counted.
            if(!list.contains(p)) {
                list.add(p);
                ConfigManager.getInstance().putConfigList(FAV, list);
                favCount++;
            }
        }
    }

    public static void cancelFav(Plugin p) {
        synchronized (lock) {
            List<Plugin> list = getFavList();
            if (list.contains(p)) {
                list.remove(p);
                favCount--;
            }
            // The list is written back even when p was not in it.
            ConfigManager.getInstance().putConfigList(FAV, list);
        }
    }

    @NonNull
    public static List<Plugin> getFavList() {
        synchronized (lock) {
            List<Plugin> ret = ConfigManager.getInstance().getConfigList(FAV, Plugin.class);
            if (ret == null) {
                ret = new ArrayList<>();
            }
            favCount = ret.size();
            inited = true;
            return ret;
        }
    }

    // 尚未加载过时先从配置中读取收藏列表
    public static int getFavCount() {
        if(favCount <= 0 && !inited) {
            getFavList();
        }
        return favCount;
    }

}
