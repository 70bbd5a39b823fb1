/*
 * Stores per-plugin data in the ConfigManager singleton through two thin helpers: a
 * PluginProperties object under the plugin's enum name, and a Float rating under that name plus
 * "_Rating". Each setter passes on ConfigManager's boolean result.
 */
package com.taobao.android.pluginworld.demo.manager;

import android.support.annotation.Nullable;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.plugin.configmanager.ConfigManager;

public class CacheHelper {

    protected static final String BLOCK_NAME = "PluginWorldDemo";

    static boolean set(String key, Object value) {
        return ConfigManager.getInstance().putConfig(key, value);
    }

    @Nullable
    static <T> T get(String key, Class<T> type) {
        return ConfigManager.getInstance().getConfig(key, type);
    }

    public static boolean setPluginProperties(PluginProperties pluginProperties) {
        return set(pluginProperties.plugin.name(), pluginProperties);
    }

    @Nullable
    public static PluginProperties getPluginProperties(Plugin p) {
        PluginProperties ret = get(p.name(), PluginProperties.class);
        if (ret == null) {
            return null;
        }
        return ret;
    }

    public static boolean setRating(Plugin p, Float rating) {
        return set(p.name() + "_Rating", rating);
    }

    /**
     * A rating that was never saved, or that reads back as null, comes back as 0.
     */
    public static Float getRating(Plugin p) {
        Float ret = get(p.name() + "_Rating", Float.class);
        if (ret == null) {
            ret = 0f;
        }
        return ret;
    }

}
