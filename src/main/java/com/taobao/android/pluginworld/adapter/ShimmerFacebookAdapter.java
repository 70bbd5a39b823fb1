/*
 * Describes a UI_Animate plugin through inherited fields set in the constructor, and lists it
 * under one extra PluginGroup as well.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ShimmerFacebookAdapter extends AbstractPluginAdapter {
    protected static final String TAG = ShimmerFacebookAdapter.class.getSimpleName();

    public ShimmerFacebookAdapter() {
        // Integer.MAX_VALUE is the largest int, so no other adapter can set a higher prior than
        // this one.
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.facebook.shimmer";
        artifact =  "shimmer";
        currentVersion = "0.1.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://facebook.github.io/shimmer-android/";

        mainGroup = PluginGroup.UI_Animate;
        alsoBelongToGroup(PluginGroup.Facebook);
    }
}
