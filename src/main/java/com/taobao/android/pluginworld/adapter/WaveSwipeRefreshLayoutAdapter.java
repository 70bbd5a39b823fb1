/*
 * Describes a UI_Layout plugin only by assigning inherited fields in its constructor; it overrides
 * no methods of AbstractPluginAdapter.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class WaveSwipeRefreshLayoutAdapter extends AbstractPluginAdapter {
    /**
     * Computed from the class's simple name, giving "WaveSwipeRefreshLayoutAdapter" and tracking
     * any rename without a hand-typed string.
     */
    protected static final String TAG = WaveSwipeRefreshLayoutAdapter.class.getSimpleName();

    public WaveSwipeRefreshLayoutAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.recruit-lifestyle";
        artifact =  "WaveSwipeRefreshLayout";
        currentVersion = "1.2-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/recruit-lifestyle/WaveSwipeRefreshLayout";

        mainGroup = PluginGroup.UI_Layout;
    }
}
