/*
 * Describes a UI_Font plugin only by assigning inherited fields in its constructor, with no
 * methods of its own.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SpannyAdapter extends AbstractPluginAdapter {
    protected static final String TAG = SpannyAdapter.class.getSimpleName();

    public SpannyAdapter() {
        // Integer.MAX_VALUE is the largest int value, so this prior equals that of most adapters
        // here and exceeds the 501 used for the service proxy.
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.binaryfork";
        artifact =  "spanny";
        currentVersion = "1.0.2";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/binaryfork/Spanny";

        mainGroup = PluginGroup.UI_Font;
    }
}
