/*
 * Describes a UI_Picker plugin only through the inherited fields its constructor assigns; it
 * overrides no methods.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SilkCalAdapter extends AbstractPluginAdapter {
    /**
     * Built from getSimpleName(), so it reads "SilkCalAdapter" and changes with any rename of the
     * class.
     */
    protected static final String TAG = SilkCalAdapter.class.getSimpleName();

    public SilkCalAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "me.nlmartian.silkcal";
        artifact =  "library";
        currentVersion = "0.1.1-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/NLMartian/SilkCal";

        mainGroup = PluginGroup.UI_Picker;
    }
}
