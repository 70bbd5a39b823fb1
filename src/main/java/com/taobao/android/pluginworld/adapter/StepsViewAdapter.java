/*
 * Describes a plugin in the general UI group, set up entirely through inherited fields in the
 * constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class StepsViewAdapter extends AbstractPluginAdapter {
    /**
     * Computed from the class's simple name at load time, giving "StepsViewAdapter" without a
     * hand-typed string.
     */
    protected static final String TAG = StepsViewAdapter.class.getSimpleName();

    public StepsViewAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.anton46";
        artifact =  "stepsview";
        currentVersion = "0.0.2";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/anton46/Android-StepsView";

        mainGroup = PluginGroup.UI;
    }
}
