/*
 * Describes a UI_Animate plugin only by setting inherited fields in its constructor; it overrides
 * no methods of AbstractPluginAdapter.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ShimmerAdapter extends AbstractPluginAdapter {
    protected static final String TAG = ShimmerAdapter.class.getSimpleName();

    public ShimmerAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.romainpiel.shimmer";
        artifact =  "library";
        currentVersion = "1.4.0";
        // Runs after currentVersion is set, so this copy and the next both read 1.4.0.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/RomainPiel/Shimmer-android";

        mainGroup = PluginGroup.UI_Animate;
    }
}
